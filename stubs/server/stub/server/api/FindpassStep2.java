package stub.server.api;

import stub.server.Account;
import stub.server.Accounts;
import stub.server.Endpoint;
import stub.server.Reply;
import stub.server.Request;

/**
 * Server stand-in: findpass.html act=step2. Sets UserPWD as the password of UserID (or mtel) after
 * step 1 checked a code, or when Code is the last code sent to the user's phone.
 */
public class FindpassStep2 implements Endpoint {

	public Object answer(Request request) {
		Account account = Accounts.find(request.get("UserID", "mtel", "MTel"));
		if (account == null)
			return Reply.fail("用户不存在");
		if (!account.resetAllowed && !Accounts.codeMatches(account.get("MTel"), request.get("Code")))
			return Reply.fail("验证码错误");
		if (request.get("UserPWD").length() == 0)
			return Reply.fail("请输入新密码");
		account.password = request.get("UserPWD");
		account.resetAllowed = false;
		Accounts.logout(account);
		return Reply.ok("密码修改成功");
	}
}
