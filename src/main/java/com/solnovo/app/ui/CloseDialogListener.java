/*
 * Handles a dialog button by only dismissing the detail activity's shared confirm dialog; the
 * dialog passed to onClick is not used.
 */
package com.solnovo.app.ui;

import android.content.DialogInterface;

class CloseDialogListener implements DialogInterface.OnClickListener {

    final OnlineLawyerDetailActivity activity;

    CloseDialogListener(OnlineLawyerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.confirmDialog.dismiss();
    }
}
