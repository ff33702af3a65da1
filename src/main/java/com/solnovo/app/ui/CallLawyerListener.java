/*
 * Handles a dialog button by closing the lawyer detail activity's confirm dialog and then starting
 * a phone call to the number given at construction.
 */
package com.solnovo.app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class CallLawyerListener implements DialogInterface.OnClickListener {
    final OnlineLawyerDetailActivity activity;
    private final String phoneNumber;

    CallLawyerListener(OnlineLawyerDetailActivity activity, String phoneNumber) {
        this.activity = activity;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.confirmDialog.dismiss();

        // ACTION_CALL places the call directly instead of opening the dialer, so the number must
        // be complete when it is passed in.
        activity.startActivity(new Intent(Intent.ACTION_CALL, Uri
                .parse("tel:"
                        + phoneNumber)));
    }
}
