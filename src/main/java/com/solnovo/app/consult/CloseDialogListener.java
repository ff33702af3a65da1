/*
 * Dialog button handler that dismisses the dialog passed to it, whichever button was pressed.
 */
package com.solnovo.app.consult;

import android.content.DialogInterface;

class CloseDialogListener implements DialogInterface.OnClickListener {
    final ConsultListFragment fragment;

    CloseDialogListener(ConsultListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
