package stub.server.api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stub.server.Account;
import stub.server.Accounts;
import stub.server.Endpoint;
import stub.server.Reply;
import stub.server.Request;

/**
 * Server stand-in: user.html, the lawyer list (UserKind 2), newest first, one page (page from 1, 10
 * a page). Only what the one-on-one screen reads; the lawyers area's user.html takes its place.
 */
public class User implements Endpoint {

	public Object answer(Request request) {
		List<Map<String, String>> lawyers = new ArrayList<Map<String, String>>();
		for (Account account : Accounts.all()) {
			if (account.get("UserKind").equals("2")) {
				Map<String, String> item = new LinkedHashMap<String, String>();
				for (String key : new String[] { "UserID", "UserName", "MTel", "Tel", "JiFen", "Photo", "AreaName", "LingYu" })
					item.put(key, account.get(key));
				lawyers.add(0, item);
			}
		}
		int from = Math.min(lawyers.size(), (Integer.parseInt("0" + request.get("page")) - 1) * 10);
		Map<String, Object> answer = Reply.ok("ok");
		answer.put("listcount", String.valueOf(lawyers.size()));
		answer.put("listitem", from < 0 ? lawyers : lawyers.subList(from, Math.min(lawyers.size(), from + 10)));
		return answer;
	}
}
