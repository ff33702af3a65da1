package stub.server.api;

import java.util.Map;

import stub.server.Account;
import stub.server.Accounts;
import stub.server.Endpoint;
import stub.server.Reply;
import stub.server.Request;

/**
 * Server stand-in: findpass.html act=step1, forgotten password. Finds the user of mtel; with a Code,
 * checks it (step 2 then needs none), without one sends a new code for step 2. Answers UserID and MTel.
 */
public class FindpassStep1 implements Endpoint {

	public Object answer(Request request) {
		String mtel = request.get("mtel", "MTel");
		Account account = Accounts.find(mtel);
		if (account == null)
			return Reply.fail("该手机号码未注册");
		String code = request.get("Code");
		if (code.length() == 0)
			Accounts.sendCode(account.get("MTel"));
		else if (Accounts.codeMatches(account.get("MTel"), code))
			account.resetAllowed = true;
		else
			return Reply.fail("验证码错误");
		Map<String, Object> answer = Reply.ok("ok");
		answer.put("UserID", account.get("UserID"));
		answer.put("MTel", account.get("MTel"));
		return answer;
	}
}
