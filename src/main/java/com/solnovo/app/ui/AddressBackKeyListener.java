/*
 * On a back key press against the address screen's progress dialog, closes the progress indicator
 * and shows one of two toasts, chosen by the activity's isLoading flag.
 */
package com.solnovo.app.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.solnovo.app.R;

class AddressBackKeyListener implements DialogInterface.OnKeyListener {
	final UserAddressActivity activity;

	AddressBackKeyListener(UserAddressActivity useraddressactivity) {
		activity = useraddressactivity;
	}

	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		// Only ACTION_DOWN is matched, so one press gives one toast and the matching key-up is
		// ignored.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
			activity.dismissProgress();
			if (activity.isLoading) {
				activity.showToast(activity.getResources().getString(R.string.isloading));
			} else {
				activity.showToast(activity.getResources().getString(R.string.loadpause));
			}
		}
		// Returns false even after handling, so the dialog's own back handling still runs.
		return false;
	}
}
