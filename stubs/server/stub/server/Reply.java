package stub.server;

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
}
