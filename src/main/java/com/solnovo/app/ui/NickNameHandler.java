/*
 * Shows, on the main thread, errors that NickNameEditTask forwards from its background request,
 * unless the activity is finishing.
 */
package com.solnovo.app.ui;

import android.os.Handler;
import android.os.Message;

import com.solnovo.app.ApiException;

class NickNameHandler extends Handler {
	
	final UserNickNanmeActivity activity;

    NickNameHandler(final UserNickNanmeActivity usernicknameactivity)
    {
        super();
        activity=usernicknameactivity;
    }

	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			if (!activity.isFinishing()) {
				activity.dismissLoadingDialog();
				// Other exceptions are wrapped, so every message 0 goes through the same showError
				// path.
				ApiException e = msg.obj instanceof ApiException ? (ApiException) msg.obj
						: ApiException.wrapError((Exception) msg.obj);
				e.showError(activity);
			}
			break;
		}
	}

}
