package stub.server;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the server stand-in: the accounts, their login tokens and the SMS codes, in memory. There is
 * no SMS gateway: each code is made at random, kept for its phone number and logged. Endpoints run one
 * at a time under this class's lock; tests may call these methods too.
 */
public class Accounts {

	private static final String ALNUM = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
	private static final SecureRandom random = new SecureRandom();
	private static final Map<String, Account> byId = new LinkedHashMap<String, Account>();
	private static final Map<String, String> codes = new HashMap<String, String>();
	private static int nextId = 10001;
	private static long nextPhone = 13900000000L;

	/** Creates an account (UserName = the phone number until changed). */
	public static synchronized Account add(String mtel, String password, String kind) {
		Account account = new Account(String.valueOf(nextId++), mtel, kind);
		account.put("MTel", mtel);
		account.password = password;
		byId.put(account.get("UserID"), account);
		return account;
	}

	/** A phone number that no account has and no code was sent to (for tests). */
	public static synchronized String unusedPhone() {
		String phone;
		do {
			phone = String.valueOf(nextPhone++);
		} while (find(phone) != null || codes.containsKey(phone));
		return phone;
	}

	/** The account whose phone number, user name or id is the given text, or null. */
	public static synchronized Account find(String account) {
		for (Account a : byId.values()) {
			if (account.length() > 0 && (account.equals(a.get("MTel")) || account.equals(a.get("UserName"))
					|| account.equals(a.get("UserID"))))
				return a;
		}
		return null;
	}

	public static synchronized Account byId(String id) {
		return byId.get(id);
	}

	public static synchronized Account byToken(String token) {
		for (Account a : byId.values()) {
			if (a.token != null && a.token.equals(token))
				return a;
		}
		return null;
	}

	/** The account signed in through a third-party platform with the given platform user id, or null. */
	public static synchronized Account byPlatform(String platform, String oauId) {
		for (Account a : byId.values()) {
			if (platform.equals(a.platform) && oauId.equals(a.oauId))
				return a;
		}
		return null;
	}

	/** Every account, oldest first. */
	public static synchronized List<Account> all() {
		return new ArrayList<Account>(byId.values());
	}

	/** Logs the account in: its token, kept until logout or a password change. */
	public static synchronized String login(Account account) {
		if (account.token == null)
			account.token = randomText(ALNUM, 32);
		return account.token;
	}

	public static synchronized void logout(Account account) {
		account.token = null;
	}

	/** Makes a new code for the phone number and logs it (the stand-in for sending an SMS). */
	public static synchronized String sendCode(String mtel) {
		String code = randomText("0123456789", 6);
		codes.put(mtel, code);
		System.out.println("[server] SMS code for " + mtel + ": " + code);
		return code;
	}

	/** The last code sent to the phone number, or null. */
	public static synchronized String code(String mtel) {
		return codes.get(mtel);
	}

	public static synchronized boolean codeMatches(String mtel, String code) {
		return code.length() > 0 && code.equals(codes.get(mtel));
	}

	private static String randomText(String chars, int length) {
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < length; i++)
			text.append(chars.charAt(random.nextInt(chars.length())));
		return text.toString();
	}
}
