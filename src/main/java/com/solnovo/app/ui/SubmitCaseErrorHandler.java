/*
 * Shows an ApiException posted with what equal to -1 on ActualCousnseSubmitCase, unless that
 * activity is finishing; all other message codes are ignored.
 */
package com.solnovo.app.ui;

import android.os.Handler;
import android.os.Message;

import com.solnovo.app.ApiException;

class SubmitCaseErrorHandler extends Handler {

	final ActualCousnseSubmitCase activity;

    SubmitCaseErrorHandler(final ActualCousnseSubmitCase actualcousnsesubmitcase)
    {
        super();
        activity=actualcousnsesubmitcase;
    }
	public void handleMessage(Message msg) {
		if (msg.what == -1) {
			if (!activity.isFinishing()) {
				final ApiException e = (ApiException) msg.obj;
				e.showError(activity);
			}
		}
	}

}
