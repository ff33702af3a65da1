/*
 * Handler for the login prompt's continue button: it only closes the prompt held by the case
 * fragment, which leaves the user on the list.
 */
package com.solnovo.app.consult;

import android.content.DialogInterface;

class ContinueDialogListener implements DialogInterface.OnClickListener {
    final CaseItemClickListener owner;

    ContinueDialogListener(CaseItemClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.owner.confirmDialog.dismiss();
    }
}
