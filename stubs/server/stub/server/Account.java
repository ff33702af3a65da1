package stub.server;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Part of the server stand-in: one user account. Its profile holds the keys the app's user parsers
 * read, under those names (UserID, UserName, UserKind 1 public / 2 lawyer / 3 law firm, MTel, NickName,
 * Photo, LingYu, LvSuoName, ZhiYeNO, ShuoMing, Address ...); endpoints may add more keys.
 */
public class Account {

	private static final String[] KEYS = { "UserID", "UserName", "UserKind", "MTel", "Tel", "NickName", "Sex",
			"OLTime", "JiFen", "Photo", "Img_SNO", "IsRenZheng", "MemberKind", "AreaID", "AreaName", "Address",
			"LingYu", "LvSuoName", "ZhiYeNO", "ShuoMing", "WeiXin", "Email", "QQ" };

	public final Map<String, String> profile = new LinkedHashMap<String, String>();
	public String password;
	/** The login token, null while logged out. */
	public String token;
	/** The third-party platform and its user id, for accounts made by a third-party login. */
	public String platform;
	public String oauId;
	/** Set when step 1 of the forgotten password checked an SMS code. */
	public boolean resetAllowed;

	Account(String id, String name, String kind) {
		for (String key : KEYS)
			profile.put(key, "");
		put("UserID", id);
		put("UserName", name);
		put("UserKind", kind);
		put("OLTime", "0");
		put("JiFen", "0");
		put("IsRenZheng", "0");
		put("MemberKind", "0");
	}

	/** A profile value, "" when unset. */
	public String get(String key) {
		String value = profile.get(key);
		return value == null ? "" : value;
	}

	public void put(String key, String value) {
		profile.put(key, value == null ? "" : value);
	}

	public boolean passwordIs(String password) {
		return this.password != null && this.password.equals(password);
	}
}
