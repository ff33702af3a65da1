/*
 * Closes the user center's loading dialog when the back key goes down on it.
 */
package com.solnovo.app.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

class UserCenterBackKeyListener implements DialogInterface.OnKeyListener {

	final UserCenterActivity activity;

	UserCenterBackKeyListener(UserCenterActivity usercenteractivity) {
		activity = usercenteractivity;
	}

	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
			activity.dismissLoadingDialog();
		}
		// Returns false, so the key is not consumed and the dialog's default back handling also
		// runs.
		return false;
	}
}
