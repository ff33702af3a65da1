/*
 * Closes the owning fragment's login dialog on a button press, whichever button the callback
 * reports.
 */
package com.solnovo.app.consult;

import android.content.DialogInterface;

/**
 * Closes the fragment's login prompt ("继续看").
 */
class DismissDialogListener implements DialogInterface.OnClickListener {
	final MarketListFragment owner;

	DismissDialogListener(MarketListFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.loginDialog.dismiss();
	}
}
