/*
 * Drives the loading dialog of MyThirdPlatFormActivity: codes 0 to 2 run checkAuthorization on
 * that platforms entry and show the dialog, while requestCode and every other code dismiss it.
 */
package com.solnovo.app.ui;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

class ThirdPlatFormHandler extends Handler {
	final MyThirdPlatFormActivity activity;
	
	ThirdPlatFormHandler(MyThirdPlatFormActivity act) {
		activity = act;
	}
	
	public void handleMessage(Message msg) {
		Log.i("ZPH", "-->" + msg.what);
		
		// requestCode is tested first, so if it fell between 0 and 2 that code would dismiss the
		// dialog instead of checking the platform.
		if (msg.what == activity.requestCode) {
			activity.dismissLoadingDialog();
			return;
		}
		
		if (msg.what >= 0 && msg.what <= 2) {
			activity.checkAuthorization(activity.platforms[msg.what]);
			activity.showLoadingDialog(activity, "正在更新中...");
			return;
		}
		
		if (msg.what == activity.resultCode) {
			activity.dismissLoadingDialog();
			
		} else {
			activity.dismissLoadingDialog();
			
		}
	}
}
