package stub.server.api;

import stub.server.Account;
import stub.server.Accounts;
import stub.server.Endpoint;
import stub.server.Reply;
import stub.server.Request;

/**
 * Server stand-in: oauth.html, login through a third-party platform. Finds or makes the public user
 * of (platform, oau_id) and answers as login.html.
 */
public class Oauth implements Endpoint {

	public Object answer(Request request) {
		String platform = request.get("platform", "type", "Kind", "oau_type");
		String oauId = request.get("oau_id");
		if (oauId.length() == 0 || request.get("oau_Token", "Token").length() == 0)
			return Reply.fail("授权信息不完整");
		Account account = Accounts.byPlatform(platform, oauId);
		if (account == null) {
			account = Accounts.add("", null, "1");
			account.platform = platform;
			account.oauId = oauId;
			String name = request.get("UserName");
			account.put("UserName", name.length() > 0 ? name : platform + oauId);
		}
		return Login.loggedIn(account);
	}
}
