/*
 * Handles load failures posted with what 0, as CaseListTask sends. With no network it shows view
 * state 3 and preset 0; otherwise it maps the ApiException's error kind to a status preset.
 */
package com.solnovo.app.ui;

import android.os.Handler;
import android.os.Message;

import com.solnovo.app.ApiException;
import com.solnovo.app.net.ApiClient;

class SubmitCaseHandler extends Handler {
	final MySubmitCaseActivity activity;
	
	SubmitCaseHandler(MySubmitCaseActivity act) {
		activity = act;
	}
	
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			if (activity == null || activity.isFinishing())
				return;
			
			if (!ApiClient.isNetworkConnected(activity)) {
				activity.setViewState(3);
				activity.showStatusPreset(0);
			} else {
				// The network is checked first, so a missing connection shows its own preset
				// whatever the exception kind.
				ApiException ex = (ApiException) msg.obj; 
				switch(ex.toErrorKind(activity)) {
				case ServerError:
					activity.showStatusPreset(4);
					break;
				case DataError:
					activity.showStatusPreset(3);
					break;
				case TimeOutError:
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
