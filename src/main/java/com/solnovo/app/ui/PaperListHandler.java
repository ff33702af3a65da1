/*
 * Receives the error messages that PaperListLoadTask posts from its background work. For what -1
 * it shows the attached ApiException while the activity is not finishing, and it ignores all other
 * codes.
 */
package com.solnovo.app.ui;

import android.os.Handler;
import android.os.Message;

import com.solnovo.app.ApiException;

class PaperListHandler extends Handler {
	final MyPaperListActivity activity;
	PaperListHandler(MyPaperListActivity activity){
		this.activity = activity;
	}
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case -1:
			if (!activity.isFinishing())
				((ApiException) msg.obj).showError(activity);
			break;
		}
	}
}
