/*
 * Handles countdown ticks on the publish success screen by showing each message-1 value in the
 * hint view.
 */
package com.solnovo.app.ui;

import android.os.Handler;
import android.os.Message;

class PublishSuccessHandler extends Handler {

    final PublishSuccessActivity activity;

    PublishSuccessHandler(PublishSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        // This reads the live countdown field, not the message, and it runs for any message code;
        // at 0 the screen closes and navigates on.
        if (activity.countdown == 0) {
            activity.closeAndNavigate();
        }
        if (message.what == 1) {
            activity.hintView.setText(String
                    .valueOf(message.obj));
        }
    }
}
