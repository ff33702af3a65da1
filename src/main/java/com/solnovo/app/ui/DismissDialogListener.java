/*
 * Handles a dialog button by dismissing the lawyer detail activity's confirm dialog and doing
 * nothing else; it behaves the same as the close listener.
 */
package com.solnovo.app.ui;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {

    final OnlineLawyerDetailActivity activity;

    DismissDialogListener(OnlineLawyerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.confirmDialog.dismiss();
    }
}
