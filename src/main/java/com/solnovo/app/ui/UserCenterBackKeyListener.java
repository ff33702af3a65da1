package com.solnovo.app.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

class UserCenterBackKeyListener implements DialogInterface.OnKeyListener {

	final UserCenterActivity activity;

	UserCenterBackKeyListener(UserCenterActivity usercenteractivity) {
		activity = usercenteractivity;
	}

	public boolean onKey(DialogInterface dialoginterface, int i, KeyEvent keyevent) {
		if ((i == 4) && (keyevent.getAction() == 0)) {
			activity.dismissLoadingDialog();
		}
		return false;
	}
}
