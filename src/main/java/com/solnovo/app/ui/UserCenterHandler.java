/*
 * Shows API errors on the user center's main thread: messages with what 0, such as those
 * LogoutTask sends, display the carried ApiException unless the activity is finishing.
 */
package com.solnovo.app.ui;

import android.os.Handler;
import android.os.Message;

import com.solnovo.app.ApiException;

class UserCenterHandler extends Handler {

	final UserCenterActivity activity;

	UserCenterHandler(UserCenterActivity usercenteractivity) {
		activity = usercenteractivity;
	}

	public void handleMessage(Message message) {
		if (message.what == 0) {
			if (!activity.isFinishing()) {
				((ApiException) message.obj).showError(activity);
			}
		}
	}
}
