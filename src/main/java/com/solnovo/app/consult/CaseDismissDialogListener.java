/*
 * Dialog button handler that closes the confirmation dialog held by the owning case fragment,
 * whichever button was pressed.
 */
package com.solnovo.app.consult;

import android.content.DialogInterface;

class CaseDismissDialogListener implements DialogInterface.OnClickListener {
	final LatestCaseFragment owner;

    CaseDismissDialogListener(LatestCaseFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.confirmDialog.dismiss();
    }
}
