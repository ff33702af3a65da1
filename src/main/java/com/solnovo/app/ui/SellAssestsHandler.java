/*
 * Turns load errors from SellAssestsLoadTask (message what 0 carrying an ApiException) into status
 * presets on the sell-assets screen. With no network it sets view state 3 and shows preset 0.
 * Otherwise the exception's error kind chooses preset 4 for server errors, 1 for timeouts, and 3
 * for data errors and every other kind.
 */
package com.solnovo.app.ui;

import android.os.Handler;
import android.os.Message;

import com.solnovo.app.ApiException;
import com.solnovo.app.net.ApiClient;

class SellAssestsHandler extends Handler {

	final MySellAssestsActivity activity;
	SellAssestsHandler(MySellAssestsActivity activity){
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Messages that arrive while the activity is finishing are dropped without touching its
		// views.
		if(activity == null || activity.isFinishing()) return;
		switch (msg.what) {
		case 0:
			if(!ApiClient.isNetworkConnected(activity)){
				activity.setViewState(3);
				activity.showStatusPreset(0);
			}else{
				// When the network is up, only the status preset changes and the view state stays
				// as it was.
				switch(((ApiException)msg.obj).toErrorKind(activity)){
					case ServerError :
						activity.showStatusPreset(4);
						break;
						
					case DataError :
						activity.showStatusPreset(3);
						break;
						
					case TimeOutError :
						activity.showStatusPreset(1);
						break;							
					default:
						activity.showStatusPreset(3);
						break;
				}
			}
			break;
		}
	}
	
}
