/*
 * Reads connectivity state from the system ConnectivityManager for ApiClient's network checks. Two
 * checks scan every known network and stop at the first match, one for availability and one for
 * the CONNECTED state; the third asks only about Wi-Fi.
 */
package com.solnovo.app.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class NetWorkHelper {
	private static String tag = "NetWorkHelper";

	/** 
	 * check available network 
	 * @param context 
	 * @return true if any network is available
	 */
	public static boolean isAnyNetworkAvailable(Context context) {

		boolean isNetWorkAvailable = false;
		ConnectivityManager connManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Without a connectivity manager the method logs a warning and reports no network.
		if (connManager == null) {
			Log.w(tag, "couldn't get connectivity manager");
		} else {
			NetworkInfo[] networkInfos = connManager.getAllNetworkInfo();

			if (networkInfos != null) {
				for (int index = 0; index < networkInfos.length; index++) {
					// Available means a connection is possible, not that one exists; isConnected
					// is the stricter check.
					if (networkInfos[index].isAvailable()) {
						// network is available
						isNetWorkAvailable = true;
						Log.d(tag, "network is available");
						break;
					}
				}
			}
		}

		if (!isNetWorkAvailable) {
			Log.d(tag, "network is not available");
		}

		return isNetWorkAvailable;
	}

	/** 
	 * check available network 
	 * @param context 
	 * @return true Connected
	 */
	public static boolean isConnected(Context context) {

		boolean isNetWorkAvailable = false;
		ConnectivityManager connManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connManager != null) {
			NetworkInfo[] networkInfos = connManager.getAllNetworkInfo();
			if (networkInfos != null) {
				for (int index = 0; index < networkInfos.length; index++) {
					if (networkInfos[index].getState() == NetworkInfo.State.CONNECTED) {
						// network is connected
						return true;
					}
				}
			}
		}

		// Reached only when no network is in the CONNECTED state, so this returns false.
		return isNetWorkAvailable;
	}

	/** 
	 * if wifi is connected or connecting
	 * @param context
	 */
	public static boolean isWifiDataEnabled(Context context) {

		ConnectivityManager conManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo wifi = conManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		// A Wi-Fi network that is still connecting also counts, and a null result for the Wi-Fi
		// type yields false.
		boolean isDataEnabled = wifi != null && wifi.isConnectedOrConnecting();

		return isDataEnabled;
	}

}
