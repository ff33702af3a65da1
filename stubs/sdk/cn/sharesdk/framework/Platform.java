// Stand-in for a ShareSDK sign-in platform (cn.sharesdk.framework.Platform). No sign-in service is
// rebuilt: a platform holds no account until a test's own call gives it one, e.g.
// ShareSDK.getPlatform(context, QQ.NAME).giveAccount(userId, token, userName).
// showUser then authorises it and answers onComplete; without an account it answers onError.
package cn.sharesdk.framework;

import android.content.SharedPreferences;

import java.util.HashMap;

public class Platform {
	public static final int ACTION_USER_INFOR = 8;

	private final String name;
	private final PlatformDb db;
	private PlatformActionListener listener;

	Platform(String name) {
		this.name = name;
		this.db = new PlatformDb(name);
	}

	/** The account the user would sign in with on the platform's own page. */
	public void giveAccount(String userId, String token, String userName) {
		db.prefs().edit().putString("userId", userId).putString("token", token)
				.putString("userName", userName).commit();
	}

	public boolean isValid() {
		return db.prefs().getBoolean("valid", false);
	}

	public PlatformDb getDb() {
		return db;
	}

	public void setPlatformActionListener(PlatformActionListener listener) {
		this.listener = listener;
	}

	/** There is no platform client to sign in through, so the setting changes nothing. */
	public void SSOSetting(boolean disableSSO) {
	}

	/**
	 * Answers on the calling thread; callers pass the answer on through UIHandler, which posts it
	 * to the main looper.
	 */
	public void showUser(String account) {
		SharedPreferences prefs = db.prefs();
		if (!prefs.contains("userId")) {
			listener.onError(this, ACTION_USER_INFOR, new IllegalStateException(name + ": no account"));
			return;
		}
		prefs.edit().putBoolean("valid", true).commit();
		HashMap<String, Object> user = new HashMap<String, Object>();
		user.put("userId", db.getUserId());
		user.put("userName", db.getUserName());
		listener.onComplete(this, ACTION_USER_INFOR, user);
	}

	/** Forgets the authorisation and the account with it. */
	public void removeAccount() {
		db.prefs().edit().clear().commit();
	}

	@Override
	public String toString() {
		return name;
	}
}
