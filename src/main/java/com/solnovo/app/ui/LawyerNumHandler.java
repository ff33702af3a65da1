/*
 * Handles message 0 for the number screen. While the screen is not finishing, it hides the loading
 * dialog and shows the ApiException held in msg.obj.
 */
package com.solnovo.app.ui;

import android.os.Handler;
import android.os.Message;

import com.solnovo.app.ApiException;

class LawyerNumHandler extends Handler {

	final UserLvSuoNumActivity host;

	LawyerNumHandler(UserLvSuoNumActivity activity) {
		host = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 0:
				if (host.isFinishing()) {
					return;
				}
				host.dismissLoadingDialog();
				((ApiException) msg.obj).showError(host);
				break;
		}
	}
}
