// Stand-in for the JPush push SDK (cn.jpush.android.api.JPushInterface). There is no push service
// here: calls are accepted, push on/off is kept, and nothing is ever registered.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
	private static boolean stopped;

	public static void setDebugMode(boolean debug) {
	}

	public static void init(Context context) {
	}

	/** Nothing is registered here, so the id is always empty. */
	public static String getRegistrationID(Context context) {
		return "";
	}

	public static void stopPush(Context context) {
		stopped = true;
	}

	public static void resumePush(Context context) {
		stopped = false;
	}

	public static void onPause(Context context) {
	}

	public static void onResume(Context context) {
	}
}
