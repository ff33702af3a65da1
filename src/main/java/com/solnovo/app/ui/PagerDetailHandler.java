/*
 * Handler for the pager detail screen. A message with what -1 carries an ApiException whose error
 * is shown unless the activity is finishing; all other codes are ignored.
 */
package com.solnovo.app.ui;

import android.os.Handler;
import android.os.Message;

import com.solnovo.app.ApiException;

class PagerDetailHandler extends Handler{
	final MyPagerListDetailActivity activity;
	PagerDetailHandler(MyPagerListDetailActivity activity){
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
