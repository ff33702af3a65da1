/*
 * Turns what == -1 messages into an error status on MyhomePageSearchActivity: sets view state 0,
 * then picks a status preset from the ApiException's error kind.
 */
package com.solnovo.app.ui;

import android.os.Handler;
import android.os.Message;

import com.solnovo.app.ApiException;

class SearchHandler extends Handler {
	final MyhomePageSearchActivity activity;
	
	SearchHandler(MyhomePageSearchActivity act) {
		activity = act;
	}
	
	public void handleMessage(Message msg) {
		if (msg.what == -1 && activity != null && !activity.isFinishing()) {
			activity.setViewState(0);
			
			ApiException e = (ApiException) msg.obj;
			switch(e.toErrorKind(activity)) {
			case ServerError:
				activity.showStatusPreset(4);
				break;
			case DataError:
				activity.showStatusPreset(3);
				break;
			case TimeOutError:
				activity.showStatusPreset(1);
				break;
			// Any other kind falls back to preset 3, the same one DataError uses.
			default:
				activity.showStatusPreset(3);
				break;
			}
		}
	}
}
