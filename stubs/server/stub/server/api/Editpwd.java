package stub.server.api;

import stub.server.Account;
import stub.server.Accounts;
import stub.server.Endpoint;
import stub.server.Reply;
import stub.server.Request;

/**
 * Server stand-in: editpwd.html. Changes the Token user's password to UserPWD when oldUserPWD is the
 * current one; the login ends.
 */
public class Editpwd implements Endpoint {

	public Object answer(Request request) {
		Account account = request.user();
		if (account == null)
			return Reply.expired();
		if (!account.passwordIs(request.get("oldUserPWD")))
			return Reply.fail("原密码错误");
		if (request.get("UserPWD").length() == 0)
			return Reply.fail("请输入新密码");
		account.password = request.get("UserPWD");
		Accounts.logout(account);
		return Reply.ok("修改成功");
	}
}
