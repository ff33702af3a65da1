package stub.server.api;

import java.util.Map;

import stub.server.Account;
import stub.server.Accounts;
import stub.server.Endpoint;
import stub.server.Reply;
import stub.server.Request;

/**
 * Server stand-in: login.html. The account (phone number, user name or id) and UserPWD; answers the
 * user's keys and a login Token.
 */
public class Login implements Endpoint {

	public Object answer(Request request) {
		Account account = Accounts.find(request.get("UserName", "mtel", "MTel", "UserID"));
		if (account == null || !account.passwordIs(request.get("UserPWD")))
			return Reply.fail("账号或密码错误");
		return loggedIn(account);
	}

	/** The answer of a login (also of oauth.html): msg, the user's keys and the token. */
	static Map<String, Object> loggedIn(Account account) {
		Map<String, Object> answer = Reply.ok("ok");
		answer.putAll(account.profile);
		answer.put("Token", Accounts.login(account));
		return answer;
	}
}
