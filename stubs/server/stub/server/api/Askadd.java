package stub.server.api;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import stub.server.Account;
import stub.server.Endpoint;
import stub.server.Reply;
import stub.server.Request;

/**
 * Server stand-in: askadd.html. Publishes a question of the user whose Token is sent: Title, Content
 * and a known category KClassID are required; IsBaoMi=1 with ToUserList (lawyer ids) asks one-on-one.
 */
public class Askadd implements Endpoint {

	private static int nextId = 1;

	public Object answer(Request request) throws Exception {
		Account user = request.user();
		if (user == null)
			return Reply.expired();
		if (request.get("Title").length() == 0)
			return Reply.fail("请输入咨询标题");
		if (request.get("Content").length() == 0)
			return Reply.fail("请输入咨询内容");
		String[] kclass = Kclass.find(request.get("KClassID"));
		if (kclass == null)
			return Reply.fail("请选择咨询分类");
		String id = String.valueOf(nextId++);
		Map<String, Object> question = new LinkedHashMap<String, Object>();
		question.put("id", id);
		question.put("FilePath", id);
		question.put("Title", request.get("Title"));
		question.put("Content", request.get("Content"));
		question.put("Content2", "");
		question.put("AddDate", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
		for (String key : new String[] { "UserID", "UserName", "UserKind", "Photo", "AreaName" })
			question.put(key, user.get(key));
		question.put("KClassID", kclass[0]);
		question.put("KClassName", kclass[2]);
		question.put("IsBaoMi", request.get("IsBaoMi").equals("1") ? "1" : "0");
		question.put("ToUserList", request.get("ToUserList"));
		for (String key : new String[] { "ReplyShu", "ViewShu", "Reward", "IsJiaJi", "IsShen", "IsOver", "IsClose" })
			question.put(key, "0");
		question.put("repitem", new ArrayList<Map<String, String>>());
		Ask.QUESTIONS.add(question);
		Map<String, Object> answer = Reply.ok("发布成功");
		answer.put("id", id);
		return answer;
	}
}
