/*
 * Reports failed requests on the lawyer selection screen in two ways. Message -1 sets view state 3
 * and shows a status preset: 0 when offline, otherwise one chosen from the error kind. Message -2
 * lets the ApiException show its own error.
 */
package com.solnovo.app.ui;

import android.os.Handler;
import android.os.Message;

import com.solnovo.app.ApiException;
import com.solnovo.app.ErrorType;
import com.solnovo.app.net.ApiClient;

class SelectLawyerErrorHandler extends Handler {
	final LegalcounselingSelectOnlinelawyer activity;

	SelectLawyerErrorHandler(LegalcounselingSelectOnlinelawyer activity) {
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
		} else if (msg.what == -2) {
			if (activity == null || activity.isFinishing()) {
				return;
			}

			ApiException apiException = (ApiException) msg.obj;
			apiException.showError(activity);
		}
	}
}
