/*
 * Refreshes the user center's avatar and name from the application's stored user info whenever a
 * non-null broadcast arrives; only the intent's presence matters, and its contents are not read.
 */
package com.solnovo.app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

class UserUpdateReceiver extends BroadcastReceiver {

	final UserCenterActivity activity;

	UserUpdateReceiver(UserCenterActivity usercenteractivity) {
		activity = usercenteractivity;
	}

	public void onReceive(Context context, Intent intent) {
		if (intent == null)
			return;
		// Any exception while loading is logged with its message, and the previous avatar and name
		// stay shown.
		try {
			activity.imageLoader.displayImage(activity.appContext.getUserInfo().getAvatarUrl(),
					activity.avatarView, activity.imageOptions);
			activity.nameText.setText(activity.appContext.getUserInfo().getUserName());
		} catch (Exception exception) {
			Log.v("onSelectKClass Receiver", "error:" + exception.getMessage());
		}
	}
}
