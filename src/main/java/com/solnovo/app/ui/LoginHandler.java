/*
 * Main-thread handler for LoginActivity. For messages whose what equals activity.errorWhat, it
 * closes any loading dialog and lets the ApiException in msg.obj show its error, unless the
 * activity is finishing.
 */
package com.solnovo.app.ui;

import android.os.Handler;
import android.os.Message;

import com.solnovo.app.ApiException;

class LoginHandler extends Handler {
	
	final LoginActivity activity;
	
	LoginHandler(LoginActivity activity){
		this.activity = activity;
	}

	@Override
    public void handleMessage(Message msg) {
        if (msg.what == activity.errorWhat) {
            if (activity.isFinishing()) {
				return;
			} else {
				if (activity.loadingDialog != null) {
					activity.loadingDialog.close();
				}
				((ApiException) msg.obj).showError(activity);
			}
        }
    }

}
