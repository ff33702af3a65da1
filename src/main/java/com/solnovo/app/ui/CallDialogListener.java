/*
 * Confirm handler for the call dialog of ActualCousnseCaseDetail: closes confirmDialog and calls
 * the activity's phoneNumber.
 */
package com.solnovo.app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Dismisses the confirm dialog, then dials phoneNumber.
 */
class CallDialogListener implements DialogInterface.OnClickListener {
	final ActualCousnseCaseDetail activity;
	
	CallDialogListener(ActualCousnseCaseDetail act) {
		activity = act;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		activity.confirmDialog.dismiss();
		// ACTION_CALL places the call without opening the dialer and needs the CALL_PHONE
		// permission.
		Intent intent = new Intent(Intent.ACTION_CALL,
				Uri.parse("tel:" + activity.phoneNumber));
		activity.startActivity(intent);
		
	}
	
}
