/*
 * Main-thread handler for MyAdviseReplyActivity. A what-0 message, as AskListTask posts on
 * ApiException, shows the error unless the activity is finishing; other codes are ignored.
 */
package com.solnovo.app.ui;

import android.os.Handler;
import android.os.Message;

import com.solnovo.app.ApiException;

class ReplyHandler extends Handler {
	
	final MyAdviseReplyActivity activity;
	
	ReplyHandler(MyAdviseReplyActivity activity){
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			if (!activity.isFinishing()) {
				((ApiException) msg.obj).showError(activity);
			}
					break;

		}
	}

}
