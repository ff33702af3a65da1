/*
 * UI-thread receiver for message -1, which the area save task posts. Unless the screen is gone or
 * finishing, it closes the loading dialog and shows the ApiException carried in msg.obj.
 */
package com.solnovo.app.ui;

import android.os.Handler;
import android.os.Message;

import com.solnovo.app.ApiException;

class GoodAtAreaHandler extends Handler {

	final UserGoodAtAreaActivity host;

	GoodAtAreaHandler(UserGoodAtAreaActivity activity) {
		host = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == -1) {
			if (host == null || host.isFinishing()) {
				return;
			}
			host.dismissLoadingDialog();
			((ApiException) msg.obj).showError(host);
		}
	}
}
