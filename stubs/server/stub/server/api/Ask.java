package stub.server.api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stub.server.Account;
import stub.server.Endpoint;
import stub.server.Reply;
import stub.server.Request;

/**
 * Server stand-in: ask.html, the question lists, newest first. act=glist: the public questions
 * (IsBaoMi not 1), of a category (KClassID, a top category takes in its sub categories), searched by
 * skey in title and content. The other acts need the Token of a user: gself his own questions
 * (status=1 the open ones, status=2 the resolved or closed ones), g1to1 the questions asked him
 * one-on-one (ToUserList), greply the questions he replied to. page and psize (10) cut one page.
 * Questions live here, in memory: askadd adds them, askreply their replies, askdel resolves or
 * deletes them. Another act is added as a case of select.
 */
public class Ask implements Endpoint {

	/** The questions, oldest first; each holds the keys of askshow's answer and its replies (repitem). */
	public static final List<Map<String, Object>> QUESTIONS = new ArrayList<Map<String, Object>>();

	/** The keys of a list item (greply's title is fTitle). */
	private static final String[] ITEM_KEYS = { "id", "Title", "FilePath", "AddDate", "UserID", "UserName",
			"UserKind", "Photo", "IsJiaJi", "Reward", "ReplyShu", "ViewShu", "Content", "IsShen", "IsOver", "IsClose",
			"AreaName", "KClassName", "IsBaoMi" };

	public Object answer(Request request) throws Exception {
		String act = request.get("act");
		Account user = request.user();
		if (!act.equals("glist") && user == null)
			return Reply.expired();
		List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> question : QUESTIONS) {
			if (select(act, question, request, user))
				found.add(0, item(question, user));
		}
		return Reply.list(found, request);
	}

	/** Whether the act lists the question. */
	boolean select(String act, Map<String, Object> question, Request request, Account user) throws Exception {
		if (act.equals("gself")) {
			boolean resolved = is(question, "IsOver") || is(question, "IsClose");
			return question.get("UserID").equals(user.get("UserID"))
					&& (request.get("status").equals("1") ? !resolved : !request.get("status").equals("2") || resolved);
		} else if (act.equals("g1to1")) {
			return ("," + question.get("ToUserList") + ",").contains("," + user.get("UserID") + ",");
		} else if (act.equals("greply")) {
			return reply(question, user) != null;
		}
		String kclass = request.get("KClassID");
		String[] row = Kclass.find((String) question.get("KClassID"));
		return !is(question, "IsBaoMi") && (kclass.length() == 0 || kclass.equals(question.get("KClassID"))
				|| row != null && kclass.equals(row[3]))
				&& (question.get("Title") + "" + question.get("Content")).contains(request.get("skey"));
	}

	/** The list item of a question; for the user's replies, fTitle and IsGoodAsk of his reply. */
	static Map<String, Object> item(Map<String, Object> question, Account user) {
		Map<String, Object> item = new LinkedHashMap<String, Object>();
		for (String key : ITEM_KEYS)
			item.put(key, question.get(key));
		item.put("fTitle", question.get("Title"));
		Map<String, String> reply = user == null ? null : reply(question, user);
		item.put("IsGoodAsk", reply == null ? "0" : reply.get("IsGoodAsk"));
		return item;
	}

	/** The question whose FilePath (the same as its id) is given, or null. */
	static Map<String, Object> find(String id) {
		for (Map<String, Object> question : QUESTIONS) {
			if (question.get("FilePath").equals(id))
				return question;
		}
		return null;
	}

	/** The user's last reply to the question, or null. */
	static Map<String, String> reply(Map<String, Object> question, Account user) {
		Map<String, String> found = null;
		for (Map<String, String> reply : replies(question)) {
			if (reply.get("UserID").equals(user.get("UserID")))
				found = reply;
		}
		return found;
	}

	@SuppressWarnings("unchecked")
	public static List<Map<String, String>> replies(Map<String, Object> question) {
		return (List<Map<String, String>>) question.get("repitem");
	}

	static boolean is(Map<String, Object> question, String flag) {
		return "1".equals(question.get(flag));
	}
}
