package stub.server.api;

import stub.server.Account;
import stub.server.Accounts;
import stub.server.Request;

/**
 * Server stand-in: ask.html act=gself as the my-replies screen sends it, with the UserID instead of
 * the Token: with Kind=1 the user's own questions, without Kind the questions he replied to (greply).
 * The user must be logged in. Requests that send a Token go to Ask as they are.
 */
public class AskGself extends Ask {

	public Object answer(Request request) throws Exception {
		Account user = Accounts.byId(request.get("UserID"));
		if (request.get("Token").length() == 0 && user != null && user.token != null) {
			request.params.put("Token", user.token);
			if (request.get("Kind").length() == 0)
				request.params.put("act", "greply");
		}
		return super.answer(request);
	}
}
