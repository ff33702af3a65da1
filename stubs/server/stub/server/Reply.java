package stub.server;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Part of the server stand-in: the answer envelope the app's parsers read. Success carries "msg" and
 * no "err" key; failure is {"msg":"fail","err":text} ("msg":"err" for the SMS code parser).
 */
public class Reply {

	/** The text that makes the app drop its login and open the login screen. */
	public static final String EXPIRED = "当前账号失效，请重新登录";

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
}
