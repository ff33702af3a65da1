package stub.server.api;

import java.util.Map;

import stub.server.Account;
import stub.server.Endpoint;
import stub.server.Reply;
import stub.server.Request;

/**
 * Server stand-in: askdel.html?act=over. The asker (by Token) of question id takes its reply gid as
 * the best answer, which resolves the question.
 */
public class AskdelOver implements Endpoint {

	public Object answer(Request request) {
		Account user = request.user();
		if (user == null)
			return Reply.expired();
		Map<String, Object> question = Ask.find(request.get("id"));
		if (question == null)
			return Reply.fail("未找到该咨询");
		if (!question.get("UserID").equals(user.get("UserID")))
			return Reply.fail("只有提问人可以采纳答案");
		if (Ask.is(question, "IsOver"))
			return Reply.fail("该咨询已采纳最佳答案");
		for (Map<String, String> reply : Ask.replies(question)) {
			if (reply.get("id").equals(request.get("gid"))) {
				reply.put("IsGoodAsk", "1");
				question.put("IsOver", "1");
				return Reply.ok("设置成功");
			}
		}
		return Reply.fail("未找到该回答");
	}
}
