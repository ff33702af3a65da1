package stub.server.api;

import java.util.Map;

import stub.server.Accounts;
import stub.server.Endpoint;
import stub.server.Reply;
import stub.server.Request;

/**
 * Server stand-in: sendcode.html. Makes a new SMS code for mtel and logs it (no SMS is sent); the
 * code is never in the answer. A failure is marked "msg":"err", as VerifyCodeResult reads it.
 */
public class Sendcode implements Endpoint {

	public Object answer(Request request) {
		String mtel = request.get("mtel", "MTel");
		if (!mtel.matches("1[0-9]{10}")) {
			Map<String, Object> answer = Reply.fail("手机号码格式不正确");
			answer.put("msg", "err");
			return answer;
		}
		Accounts.sendCode(mtel);
		return Reply.ok("验证码已发送");
	}
}
