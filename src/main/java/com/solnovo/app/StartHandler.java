/*
 * Turns splash navigation messages into screen changes: what 1 opens main, 2 opens the guide, and
 * any other value is ignored.
 */
package com.solnovo.app;

import android.os.Handler;
import android.os.Message;

class StartHandler extends Handler{
	final AppStart activity;
	
	StartHandler(AppStart activity){
		this.activity=activity;
	}
	
	@Override
	public void handleMessage(Message msg) {

		switch (msg.what) {
		case 1:
			activity.goToMain();
			break;
		case 2:
			activity.goToGuide();
			break;
		}
	}
}
