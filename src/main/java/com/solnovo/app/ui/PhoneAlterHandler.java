/*
 * Runs on the main thread and drives the verification-code button of UserPhoneAlterActivity.
 * Message 0 carries an ApiException from a phone request: it sets isVerified, closes the dialog,
 * stops any running countdown and shows the error. Message 1 is the per-second tick from
 * PhoneCountdownRunnable. While countdownSeconds is positive and counting continues, each tick
 * decrements the count and shows it before the resend label. At zero, counting ends and both
 * buttons are restored.
 */
package com.solnovo.app.ui;

import android.os.Handler;
import android.os.Message;
import android.text.Html;

import com.solnovo.app.ApiException;
import com.solnovo.app.R;

class PhoneAlterHandler
  extends Handler
{

    final UserPhoneAlterActivity activity;

    PhoneAlterHandler(final UserPhoneAlterActivity userphonealteractivity)
    {
        super();
        activity = userphonealteractivity;
    }

    public void handleMessage(Message message)
    {
        switch(message.what)
        {
        case 0:
            // isVerified is set before the finishing check, so it changes even when no error is
            // shown.
            activity.isVerified = true;
            activity.dismissLoadingDialog();
            if(!activity.isFinishing())
            {
                if(activity.isCounting)
                {
                    activity.isCounting = false;
                    activity.confirmButton.setEnabled(true);
                    activity.sendCodeButton.setText(activity.getResources().getString(R.string.send_code));
                }
                ((ApiException)message.obj).showError(activity);
            }
            break;

        case 1:
            if(activity.countdownSeconds > 0)
            {
                if(activity.isCounting)
                {
                    activity.countdownSeconds--;
                    activity.confirmButton.setEnabled(false);
                    // Example: with countdownSeconds at 60, the first tick shows a red 59 followed
                    // by the resend text, and confirm stays disabled.
                    activity.sendCodeButton.setText(Html.fromHtml((new StringBuilder("<font color=red>")).append(activity.countdownSeconds).append("</font>").append(activity.getResources().getString(R.string.resend)).toString()));
                } else
                if(activity.isVerified)
                {
                    activity.isCounting = false;
                    activity.sendCodeButton.setText(activity.getResources().getString(R.string.send_code));
                    activity.confirmButton.setEnabled(true);
                }
            } else
            {
                activity.isCounting = false;
                activity.confirmButton.setEnabled(true);
                activity.sendCodeButton.setText(activity.getResources().getString(R.string.send_code));
            }
            break;
        }
    }
}
