/*
 * Timer tick that posts the publish success activity's countdown to its handler as message 1 and
 * then decrements it, so the first message carries the starting value.
 */
package com.solnovo.app.ui;

import android.os.Message;

import java.util.TimerTask;

class PublishCountdownTask extends TimerTask {
    final PublishSuccessActivity activity;

    PublishCountdownTask(PublishSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Message message = new Message();
        message.what = 1;
        message.obj = this.activity.countdown;
        this.activity.handler.sendMessage(message);
        this.activity.countdown--;
    }
}
