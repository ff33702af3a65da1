package stub.server.api;

import stub.server.Account;
import stub.server.Accounts;
import stub.server.Endpoint;
import stub.server.Reply;
import stub.server.Request;

/**
 * Server stand-in: useredit.html. Changes the profile of the Token user: every profile key the request
 * sends; a new phone number (mtel) only with the SMS code last sent to it (Code). The NickName is also
 * the UserName, the name the profile screen shows.
 */
public class Useredit implements Endpoint {

	private static final String[] KEYS = { "NickName", "ZhiYeNO", "LvSuoName", "QQ", "WeiXin", "Email",
			"ShuoMing", "LingYu", "Photo", "AreaName", "AreaID", "Address" };

	public Object answer(Request request) {
		Account account = request.user();
		if (account == null)
			return Reply.expired();
		if (request.params.containsKey("mtel")) {
			String mtel = request.get("mtel");
			if (!Accounts.codeMatches(mtel, request.get("Code")))
				return Reply.fail("验证码错误");
			Account other = Accounts.find(mtel);
			if (other != null && other != account)
				return Reply.fail("该手机号已被使用");
			account.put("MTel", mtel);
		}
		for (String key : KEYS) {
			if (request.params.containsKey(key))
				account.put(key, request.get(key));
		}
		if (request.params.containsKey("NickName"))
			account.put("UserName", request.get("NickName"));
		return Reply.ok("修改成功");
	}
}
