/*
 * Applies package cache statistics on the main thread: message 1 carries them in its data bundle
 * under "PackageStats", and the size is stored, formatted into the settings view and marked
 * loaded.
 */
package com.solnovo.app.ui;

import android.content.pm.PackageStats;
import android.os.Handler;
import android.os.Message;

class CacheSizeHandler extends Handler {
	final SettingActivity activity;

	CacheSizeHandler(SettingActivity settingactivity) {
		activity = settingactivity;
	}

	public void handleMessage(Message message) {
		switch (message.what) {
		case 1:
			PackageStats packageStats = (PackageStats) message.getData().getParcelable("PackageStats");
			// Cleared before the null check, so a lookup with no statistics still ends the
			// calculating state while cacheSizeLoaded stays unset.
			activity.calculatingCache = false;
			if (packageStats != null) {
				activity.cacheSize = packageStats.cacheSize;
				activity.cacheSizeView.setText(SettingActivity.formatSize(activity.cacheSize));
				activity.cacheSizeLoaded = true;
			}
			break;
		}
	}
}
