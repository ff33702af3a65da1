/*
 * Shows the ApiException carried by a what == -1 message, as BestLawyerTask posts, unless the
 * activity is finishing; other codes are ignored.
 */
package com.solnovo.app.ui;

import android.os.Handler;
import android.os.Message;

import com.solnovo.app.ApiException;

class BestLawyerHandler extends Handler {
	final MyhomePageBestLawyerActivity activity;
	
	BestLawyerHandler(MyhomePageBestLawyerActivity act) {
		activity = act;
	}
	
	public void handleMessage(Message msg) {
		if (msg.what == -1 && !activity.isFinishing())
			((ApiException) msg.obj).showError(activity);
	}
}
