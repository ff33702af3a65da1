package stub.server.api;

import stub.server.Account;
import stub.server.Accounts;
import stub.server.Endpoint;
import stub.server.Reply;
import stub.server.Request;

/**
 * Server stand-in: reg.html. Registers mtel with UserPWD when Code is the last code sent to mtel;
 * the kind (Kind, UserKind or type: 1 public, 2 lawyer, 3 law firm) defaults to 1.
 */
public class Reg implements Endpoint {

	public Object answer(Request request) {
		String mtel = request.get("mtel", "MTel");
		String password = request.get("UserPWD");
		String kind = request.get("Kind", "UserKind", "type");
		if (mtel.length() == 0 || password.length() == 0)
			return Reply.fail("请填写手机号码和密码");
		if (!kind.matches("[123]?"))
			return Reply.fail("用户类型错误");
		if (!Accounts.codeMatches(mtel, request.get("Code")))
			return Reply.fail("验证码错误");
		if (Accounts.find(mtel) != null)
			return Reply.fail("该手机号码已注册");
		Account account = Accounts.add(mtel, password, kind.length() == 0 ? "1" : kind);
		if (request.get("UserName").length() > 0)
			account.put("UserName", request.get("UserName"));
		return Reply.ok("注册成功");
	}
}
