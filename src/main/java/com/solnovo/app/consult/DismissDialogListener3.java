package com.solnovo.app.consult;

import android.content.DialogInterface;

/**
 * Closes the fragment's shared confirm dialog.
 */
class DismissDialogListener3 implements DialogInterface.OnClickListener {
	final LatestCaseFragment owner;

    DismissDialogListener3(LatestCaseFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.confirmDialog.dismiss();
    }
}
