/*
 * Handles clicks on the consult action of the lawyer detail screen. It first checks the network
 * and the lawyer id, and if either check fails it shows an error status and stops. Otherwise it
 * starts a profile lookup for that lawyer.
 */
package com.solnovo.app.ui;

import android.view.View;

import com.solnovo.app.R;
import com.solnovo.app.net.ApiClient;

class ConsultClickListener implements View.OnClickListener {

    final OnlineLawyerDetailActivity activity;

    ConsultClickListener(OnlineLawyerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // With no network it shows view state 3 with status preset 0, which is the same pair the
        // detail error handler uses for a lost connection.
        if (!ApiClient.isNetworkConnected(activity)) {
            activity.setViewState(3);
            activity
                    .showStatusPreset(0);
            return;
        }
        if (activity.lawyerId == null || activity.lawyerId.equals("")) {
            activity.setViewState(3);
            activity.showStatus(2, activity.getResources()
                    .getString(R.string.msg_no_available_lawyers), activity
                    .getResources().getString(R.string.btn_retry));
            return;
        }
        // The task is started with the lawyerId value at click time. View state 1 is set right
        // after starting it, before any reply can arrive.
        new UserInfoTask(activity, activity.lawyerId)
                .execute("");
        activity.setViewState(1);
    }
}
