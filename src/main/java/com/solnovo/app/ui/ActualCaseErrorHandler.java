/*
 * Shows an error status on the ActualCousnseCaseDetail screen when a request fails. Only messages
 * with what == -1 are handled: view state 3 is set, then status preset 0 if the device is offline,
 * otherwise a preset chosen from the ApiException's error kind.
 */
package com.solnovo.app.ui;

import android.os.Handler;
import android.os.Message;

import com.solnovo.app.ApiException;
import com.solnovo.app.ErrorType;
import com.solnovo.app.net.ApiClient;

class ActualCaseErrorHandler extends Handler {
	final ActualCousnseCaseDetail activity;

	ActualCaseErrorHandler(ActualCousnseCaseDetail activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == -1) {
			if (activity == null || activity.isFinishing()) {
				return;
			}

			if (!ApiClient.isNetworkConnected(activity)) {
				activity.setViewState(3);
				activity.showStatusPreset(0);
			} else {
				activity.setViewState(3);

				ApiException apiException = (ApiException) msg.obj;
				ErrorType errorType = apiException.toErrorKind(activity);
				// ServerError gives preset 4, TimeOutError gives 1, and DataError and every other
				// kind give 3.
				switch (errorType) {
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
				}
			}
		}
	}
}
