/*
 * Dialog button listener for ActualCousnseCaseDetail that dismisses the activity's confirmDialog,
 * whichever button was pressed.
 */
package com.solnovo.app.ui;

import android.content.DialogInterface;

class DetailDialogDismissListener implements DialogInterface.OnClickListener {
	
	final ActualCousnseCaseDetail activity;
	
	DetailDialogDismissListener(ActualCousnseCaseDetail activity){
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.confirmDialog.dismiss();
		
	}

}
