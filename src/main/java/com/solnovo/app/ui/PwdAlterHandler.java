/*
 * Shows, on the main thread, the ApiException that PwdEditTask forwards as message 0, unless the
 * activity is null or finishing. Closing the dialog is left to PwdEditTask's result step.
 */
package com.solnovo.app.ui;

import android.os.Handler;
import android.os.Message;

import com.solnovo.app.ApiException;

class PwdAlterHandler extends Handler{
	
	final UserPwdAlterActivity activity;

    PwdAlterHandler(final UserPwdAlterActivity userpwdalteractivity)
    {
        super();
        activity=userpwdalteractivity;
    }

	public void handleMessage(Message msg) {
		if (msg.what == 0) {
			if (activity!=null&&!activity.isFinishing()) {
				final ApiException e = (ApiException) msg.obj;
				e.showError(activity);
			}
		}
	}
}
