/*
 * Positive-button handler for the call confirmation dialog: it closes the adapter's current
 * dialog, then calls the number captured when callLawyer built it.
 */
package com.solnovo.app.adapter;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class ConfirmCallListener implements DialogInterface.OnClickListener {
	final LawyerAdapter adapter;
	private final String phone;

	ConfirmCallListener(LawyerAdapter adapter, String phone) {
		this.adapter = adapter;
		this.phone = phone;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		adapter.dialog.dismiss();
		// ACTION_CALL dials at once rather than opening the dialer, which Android permits only
		// with the call-phone permission.
		adapter.context.startActivity(new Intent(Intent.ACTION_CALL, Uri
				.parse("tel:" + phone)));
	}
}
