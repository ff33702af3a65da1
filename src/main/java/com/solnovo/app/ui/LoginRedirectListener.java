/*
 * Handles a dialog button by closing the confirm dialog and opening the login screen, with a
 * publish marker and the lawyer id passed as extras.
 */
package com.solnovo.app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

class LoginRedirectListener implements DialogInterface.OnClickListener {

    final OnlineLawyerDetailActivity activity;

    LoginRedirectListener(OnlineLawyerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.confirmDialog.dismiss();
        Bundle bundle = new Bundle();
        bundle.putString("publish", "publishLegalCounseling");
        // lawyerId is read at click time, so the extra holds the activity's value at the moment
        // the dialog is confirmed.
        bundle.putString("toLawyerId", activity.lawyerId);
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
