package stub.server.api;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import stub.server.Account;
import stub.server.Endpoint;
import stub.server.Reply;
import stub.server.Request;

/**
 * Server stand-in: askreply.html. Adds the reply (Content) of the user whose Token is sent to the
 * question id (its FilePath) and counts it.
 */
public class Askreply implements Endpoint {

	private static int nextId = 1;

	public Object answer(Request request) {
		Account user = request.user();
		if (user == null)
			return Reply.expired();
		Map<String, Object> question = Ask.find(request.get("id"));
		if (question == null)
			return Reply.fail("未找到该咨询");
		if (Ask.is(question, "IsClose"))
			return Reply.fail("该咨询已关闭");
		if (request.get("Content").length() == 0)
			return Reply.fail("回答内容不能为空");
		Map<String, String> reply = new LinkedHashMap<String, String>();
		reply.put("id", String.valueOf(nextId++));
		reply.put("AddDate", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
		for (String key : new String[] { "UserID", "UserName", "UserKind", "MemberKind", "JiFen", "AreaName", "MTel", "Photo" })
			reply.put(key, user.get(key));
		reply.put("IsGoodAsk", "0");
		reply.put("Content", request.get("Content"));
		reply.put("ZhuiWen", "");
		reply.put("Content2", "");
		Ask.replies(question).add(reply);
		question.put("ReplyShu", String.valueOf(Ask.replies(question).size()));
		return Reply.ok("回复成功");
	}
}
