package com.solnovo.app.ui;

import android.content.DialogInterface;

import com.solnovo.app.model.ParamNames;

class LogoutConfirmListener implements DialogInterface.OnClickListener {

	final UserCenterActivity activity;
	private final ParamNames result;

	LogoutConfirmListener(UserCenterActivity usercenteractivity,
			ParamNames paramnames) {
		activity = usercenteractivity;
		result = paramnames;
	}

	public void onClick(DialogInterface dialoginterface, int i) {
		activity.confirmDialog.dismiss();
		(new LogoutTask(activity)).execute(new ParamNames[] { result });
	}
}
