package stub.server.api;

import java.util.Map;

import stub.server.Account;
import stub.server.Accounts;
import stub.server.Endpoint;
import stub.server.Reply;
import stub.server.Request;

/**
 * Server stand-in: userinfo.html. The profile of UserID: every key of its account (the keys both
 * UserInfo and UserInfoParser read, Tel and ShuoMing included).
 */
public class Userinfo implements Endpoint {

	public Object answer(Request request) {
		Account account = Accounts.byId(request.get("UserID"));
		if (account == null)
			return Reply.fail("用户不存在");
		Map<String, Object> answer = Reply.ok("ok");
		answer.putAll(account.profile);
		return answer;
	}
}
