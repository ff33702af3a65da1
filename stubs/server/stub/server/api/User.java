package stub.server.api;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stub.server.Account;
import stub.server.Accounts;
import stub.server.Endpoint;
import stub.server.Reply;
import stub.server.Request;

/**
 * Server stand-in: user.html, the lawyer lists. Lawyers (UserKind 2), newest first; tj=1 keeps the
 * verified ones (IsRenZheng 1), most points (JiFen) first; skey searches the name; AreaID (or city)
 * filters by area (a region code of the app's region data: a province or city takes in its cities and
 * districts), KClassID (or LingYu) by a category of kclass.html that the lawyer names among the fields
 * he is good at (LingYu). page (from 1) and psize (10) cut one page.
 */
public class User implements Endpoint {

	public Object answer(Request request) throws Exception {
		List<Account> lawyers = new ArrayList<Account>();
		for (Account account : Accounts.all()) {
			if (account.get("UserKind").equals("2") && matches(account, request))
				lawyers.add(0, account);
		}
		if (request.get("tj").equals("1"))
			Collections.sort(lawyers, new ByPoints());
		return page(lawyers, request, new String[] { "UserID", "UserName", "MTel", "Tel", "JiFen", "Photo",
				"AreaName", "LingYu" });
	}

	private static boolean matches(Account lawyer, Request request) throws Exception {
		String area = request.get("AreaID", "city");
		String[] field = Kclass.find(request.get("KClassID", "LingYu"));
		return lawyer.get("UserName").contains(request.get("skey"))
				&& (!request.get("tj").equals("1") || lawyer.get("IsRenZheng").equals("1"))
				&& lawyer.get("AreaID").startsWith(area.replaceAll("(00)+$", ""))
				&& (request.get("KClassID", "LingYu").length() == 0 || field != null
						&& Arrays.asList(lawyer.get("LingYu").split(",")).contains(field[2]));
	}

	/** The list answer: listcount (all matches) and listitem (the asked page, or all), with the keys. */
	static Map<String, Object> page(List<Account> accounts, Request request, String[] keys) {
		List<Map<String, String>> items = new ArrayList<Map<String, String>>();
		for (Account account : accounts) {
			Map<String, String> item = new LinkedHashMap<String, String>();
			for (String key : keys)
				item.put(key, account.get(key));
			items.add(item);
		}
		Map<String, Object> answer = Reply.list(items, request);
		answer.put("msg", "ok");
		return answer;
	}

	private static class ByPoints implements Comparator<Account> {
		public int compare(Account a, Account b) {
			return Integer.parseInt("0" + b.get("JiFen")) - Integer.parseInt("0" + a.get("JiFen"));
		}
	}
}
