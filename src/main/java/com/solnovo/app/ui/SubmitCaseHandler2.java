package com.solnovo.app.ui;

import android.os.Handler;
import android.os.Message;

import com.solnovo.app.ApiException;

class SubmitCaseHandler2 extends Handler {

	final ActualCousnseSubmitCase activity;

    SubmitCaseHandler2(final ActualCousnseSubmitCase actualcousnsesubmitcase)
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
