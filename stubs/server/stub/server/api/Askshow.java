package stub.server.api;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stub.server.Account;
import stub.server.Endpoint;
import stub.server.Reply;
import stub.server.Request;

/**
 * Server stand-in: askshow.html. One question (id is its FilePath) with its replies (repitem), the best
 * answer first once the question is resolved. A one-on-one question is shown only to its asker and to
 * the lawyers it was asked (by Token). Each showing counts a view.
 */
public class Askshow implements Endpoint {

	public Object answer(Request request) {
		Map<String, Object> question = Ask.find(request.get("id"));
		if (question == null)
			return Reply.fail("未找到该咨询");
		Account user = request.user();
		if (Ask.is(question, "IsBaoMi") && (user == null || !question.get("UserID").equals(user.get("UserID"))
				&& !("," + question.get("ToUserList") + ",").contains("," + user.get("UserID") + ",")))
			return Reply.fail("这是一对一咨询, 只有提问人和被咨询的律师可以查看");
		question.put("ViewShu", String.valueOf(Integer.parseInt((String) question.get("ViewShu")) + 1));
		Map<String, Object> answer = Reply.ok("ok");
		for (Map.Entry<String, Object> entry : question.entrySet()) {
			if (!entry.getKey().equals("repitem"))
				answer.put(entry.getKey(), entry.getValue());
		}
		List<Map<String, String>> replies = new ArrayList<Map<String, String>>();
		for (Map<String, String> reply : Ask.replies(question)) {
			if (reply.get("IsGoodAsk").equals("1"))
				replies.add(0, reply);
			else
				replies.add(reply);
		}
		answer.put("repitem", replies);
		return answer;
	}
}
