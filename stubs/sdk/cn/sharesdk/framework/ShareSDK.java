// Stand-in for the ShareSDK third-party sign-in SDK entry point (cn.sharesdk.framework.ShareSDK).
// No sign-in service is rebuilt: it hands out one Platform per name (see Platform), whose state is
// kept in the preferences of the context given to initSDK, as the real SDK keeps its platform db.
package cn.sharesdk.framework;

import android.content.Context;

import java.util.HashMap;

public class ShareSDK {
	static Context context;
	private static final HashMap<String, Platform> platforms = new HashMap<String, Platform>();

	public static void initSDK(Context ctx) {
		context = ctx.getApplicationContext();
	}

	/** Nothing is held open, so there is nothing to release. */
	public static void stopSDK(Context ctx) {
	}

	public static synchronized Platform getPlatform(String name) {
		Platform platform = platforms.get(name);
		if (platform == null) {
			platform = new Platform(name);
			platforms.put(name, platform);
		}
		return platform;
	}

	public static Platform getPlatform(Context ctx, String name) {
		initSDK(ctx);
		return getPlatform(name);
	}
}
