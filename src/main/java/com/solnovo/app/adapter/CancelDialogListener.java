/*
 * Negative-button handler for the call confirmation dialog; it closes the dialog that callLawyer
 * last stored in the adapter.
 */
package com.solnovo.app.adapter;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
	final LawyerAdapter adapter;

	CancelDialogListener(LawyerAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		adapter.dialog.dismiss();
	}
}
