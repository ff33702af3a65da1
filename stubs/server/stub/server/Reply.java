package stub.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the server stand-in: the answer envelope the app's parsers read. Success carries "msg" and
 * no "err" key; failure is {"msg":"fail","err":text} ("msg":"err" for the SMS code parser).
 */
public class Reply {

	/** The text that makes the app drop its login and open the login screen. */
	private static final String EXPIRED = "当前账号失效，请重新登录";

	public static Map<String, Object> ok(String msg) {
		Map<String, Object> answer = new LinkedHashMap<String, Object>();
		answer.put("msg", msg);
		return answer;
	}

	public static Map<String, Object> fail(String err) {
		Map<String, Object> answer = ok("fail");
		answer.put("err", err);
		return answer;
	}

	public static Map<String, Object> expired() {
		return fail(EXPIRED);
	}

	/**
	 * A list answer: listcount (every item) and listitem, the page asked by page (from 1) and psize
	 * (10), or every item when no page is sent.
	 */
	public static Map<String, Object> list(List<?> items, Request request) {
		Map<String, Object> answer = new LinkedHashMap<String, Object>();
		answer.put("listcount", String.valueOf(items.size()));
		if (request.get("page").length() > 0) {
			int size = request.get("psize").length() > 0 ? Integer.parseInt(request.get("psize")) : 10;
			int from = Math.min(items.size(), (Integer.parseInt(request.get("page")) - 1) * size);
			items = items.subList(from, Math.min(items.size(), from + size));
		}
		answer.put("listitem", items);
		return answer;
	}

	/**
	 * The items of a list request, newest first: with act=gself those of the user whose Token is sent
	 * (null when the Token is unknown), else those whose key1 and key2 equal the params param1 and
	 * param2 (where sent) and whose title or content holds skey.
	 */
	public static List<Map<String, String>> select(List<Map<String, String>> items, Request request, String key1,
			String param1, String key2, String param2) {
		List<Map<String, String>> found = new ArrayList<Map<String, String>>();
		Account user = request.user();
		boolean own = request.get("act").equals("gself");
		if (own && user == null)
			return null;
		for (Map<String, String> item : items) {
			if (own ? item.get("UserID").equals(user.get("UserID"))
					: matches(item, key1, request.get(param1)) && matches(item, key2, request.get(param2))
							&& (item.get("Title") + item.get("Content")).contains(request.get("skey")))
				found.add(0, item);
		}
		return found;
	}

	private static boolean matches(Map<String, String> item, String key, String wanted) {
		return wanted.length() == 0 || wanted.equals(item.get(key));
	}
}
