/*
 * Posts codes 0, 1 and 2 to the activity's handler from a background thread, then requestCode; the
 * handler queue keeps their order, so the dismiss comes after the three checks.
 */
package com.solnovo.app.ui;

import android.os.Message;

public class ThirdPlatFormLoaderThread extends Thread {
	final MyThirdPlatFormActivity activity;
	
	public ThirdPlatFormLoaderThread(MyThirdPlatFormActivity act) {
		activity = act;
	}
	
	public void run() {
		for (int i = 0; i < 3; i++) {
			Message msg = activity.handler.obtainMessage();
			msg.what = i;
			activity.handler.sendMessage(msg);
		}
		
		activity.handler.sendEmptyMessage(activity.requestCode);
	}
}
