package stub.server.api;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import stub.server.Account;
import stub.server.Endpoint;
import stub.server.Reply;
import stub.server.Request;

/**
 * Server stand-in: askdel.html?act=del. Deletes the questions (id, comma-separated) that the user
 * whose Token is sent asked.
 */
public class AskdelDel implements Endpoint {

	public Object answer(Request request) {
		Account user = request.user();
		if (user == null)
			return Reply.expired();
		List<String> ids = Arrays.asList(request.get("id").split(","));
		int deleted = 0;
		for (Iterator<Map<String, Object>> it = Ask.QUESTIONS.iterator(); it.hasNext();) {
			Map<String, Object> question = it.next();
			if (ids.contains(question.get("id")) && question.get("UserID").equals(user.get("UserID"))) {
				it.remove();
				deleted++;
			}
		}
		return deleted == 0 ? Reply.fail("没有可删除的咨询") : Reply.ok("删除成功");
	}
}
