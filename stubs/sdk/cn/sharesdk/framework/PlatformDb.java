// Stand-in for ShareSDK's per-platform account store (cn.sharesdk.framework.PlatformDb), kept in
// the preferences of the context given to ShareSDK.initSDK.
package cn.sharesdk.framework;

import android.content.Context;
import android.content.SharedPreferences;

public class PlatformDb {
	private final String platformName;

	PlatformDb(String platformName) {
		this.platformName = platformName;
	}

	SharedPreferences prefs() {
		return ShareSDK.context.getSharedPreferences("sharesdk_" + platformName, Context.MODE_PRIVATE);
	}

	public String getUserId() {
		return prefs().getString("userId", "");
	}

	public String getToken() {
		return prefs().getString("token", "");
	}

	public String getUserName() {
		return prefs().getString("userName", "");
	}
}
