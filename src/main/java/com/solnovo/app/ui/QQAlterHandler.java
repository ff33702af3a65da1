/*
 * Closes the loading dialog and shows the error that QQEditTask forwards as message 0, unless the
 * activity is finishing.
 */
package com.solnovo.app.ui;

import android.os.Handler;
import android.os.Message;

import com.solnovo.app.ApiException;

class QQAlterHandler extends Handler {

	final UserQQAlterActivity activity;

    QQAlterHandler(final UserQQAlterActivity userqqalteractivity)
    {
        super();
        activity=userqqalteractivity;
    }

	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			if (!activity.isFinishing()) {
				activity.dismissLoadingDialog();
				ApiException e = (ApiException) msg.obj;
				e.showError(activity);
			}
			break;
		}
	}

}
