/*
 * Receives package statistics from the system's binder callback and forwards them as message 1 to
 * the settings activity's handler, so the view updates run on that handler's thread.
 */
package com.solnovo.app.ui;

import android.content.pm.PackageStats;
import android.os.Bundle;
import android.os.Message;

class CacheStatsObserver extends android.content.pm.IPackageStatsObserver.Stub {
	final SettingActivity activity;

	CacheStatsObserver(SettingActivity settingactivity) {
		activity = settingactivity;
	}

	public void onGetStatsCompleted(PackageStats packagestats, boolean flag) {
		Message message = activity.handler.obtainMessage(1);
		Bundle bundle = new Bundle();
		bundle.putParcelable("PackageStats", packagestats);
		message.setData(bundle);
		activity.handler.sendMessage(message);
	}
}
