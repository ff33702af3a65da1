package stub.server.api;

import stub.server.Account;
import stub.server.Accounts;
import stub.server.Endpoint;
import stub.server.Reply;
import stub.server.Request;

/**
 * Server stand-in: logout.html. Ends the login of the Token's user.
 */
public class Logout implements Endpoint {

	public Object answer(Request request) {
		Account account = request.user();
		if (account == null)
			return Reply.expired();
		Accounts.logout(account);
		return Reply.ok("已退出登录");
	}
}
