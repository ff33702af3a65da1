/*
 * Drives the verification code button and the countdown label on the register screen. Code -1
 * shows an ApiException. Code 0 also shows one, after setting counting and, if a code was marked
 * as sent, re-enabling the button with the reset text. Code 1 is a tick: while a code is sent it
 * counts the static seconds down and shows them in red; otherwise it restores the button.
 */
package com.solnovo.app.ui;

import android.os.Handler;
import android.os.Message;
import android.text.Html;

import com.solnovo.app.ApiException;
import com.solnovo.app.R;

class RegisterHandler extends Handler {

    final RegisterActivity activity;

    RegisterHandler(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Once the activity is finishing, messages are dropped so no view is touched.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        switch (msg.what) {
        case -1:
            ApiException e = (ApiException) msg.obj;
            e.showError(activity);
            break;
        // Setting counting here lets later ticks restore the button even after codeSent has been
        // cleared.
        case 0:
            activity.counting = true;
            if (activity.codeSent) {
                activity.codeSent = false;
                activity.sendCodeButton.setEnabled(true);
                activity.countdownView.setText(activity.getResources()
                        .getString(R.string.btn_countdown_reset));
            }
            ApiException e1 = (ApiException) msg.obj;
            e1.showError(activity);
            break;
        case 1:
            // countdownSeconds is static, so its value outlives this activity. Once it reaches 0,
            // the button is enabled again and codeSent is cleared.
            if (RegisterActivity.countdownSeconds > 0) {
                if (activity.codeSent) {
                    RegisterActivity.countdownSeconds--;
                    activity.sendCodeButton.setEnabled(false);
                    // For example, with 60 seconds left this tick lowers the value to 59 and shows
                    // 59 in red, followed by the countdown text.
                    activity.countdownView.setText(Html
                            .fromHtml("<font color=red>"
                                    + RegisterActivity.countdownSeconds
                                    + "</font>"
                                    + activity.getResources().getString(
                                            R.string.countdown)));
                } else {
                    // With no code marked as sent, the reset is applied only when counting is set.
                    if (activity.counting) {
                        activity.codeSent = false;
                        activity.countdownView.setText(activity
                                .getResources().getString(
                                        R.string.btn_countdown_reset));
                        activity.sendCodeButton.setEnabled(true);
                    }
                }
            } else {
                activity.codeSent = false;
                activity.sendCodeButton.setEnabled(true);
                activity.countdownView.setText(activity.getResources()
                        .getString(R.string.btn_countdown_reset));
            }
            break;
        default:
        }
    }
}
