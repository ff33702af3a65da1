/*
 * Closes the user center's confirmation dialog on a button press, whatever button index arrives.
 */
package com.solnovo.app.ui;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {

	final UserCenterActivity activity;

	DialogDismissListener(UserCenterActivity usercenteractivity) {
		activity = usercenteractivity;
	}

	public void onClick(DialogInterface dialoginterface, int i) {
		activity.confirmDialog.dismiss();
	}
}
