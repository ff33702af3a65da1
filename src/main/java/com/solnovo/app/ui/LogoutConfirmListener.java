/*
 * Handles the confirm button of the logout dialog by closing the dialog and starting a LogoutTask
 * with the parameters given at construction.
 */
package com.solnovo.app.ui;

import android.content.DialogInterface;

import com.solnovo.app.model.ParamNames;

class LogoutConfirmListener implements DialogInterface.OnClickListener {

	final UserCenterActivity activity;
	private final ParamNames params;

	LogoutConfirmListener(UserCenterActivity usercenteractivity,
			ParamNames paramnames) {
		activity = usercenteractivity;
		params = paramnames;
	}

	public void onClick(DialogInterface dialoginterface, int i) {
		activity.confirmDialog.dismiss();
		(new LogoutTask(activity)).execute(new ParamNames[] { params });
	}
}
