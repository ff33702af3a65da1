/*
 * Timer tick that posts the activity's current countdown to its countdownHandler as message 1 and
 * then decrements it, so the first message carries the starting value.
 */
package com.solnovo.app.ui;

import android.os.Message;

import java.util.TimerTask;

class CountdownTask extends TimerTask {
    final ActualCousnseCaseDetail activity;

    CountdownTask(ActualCousnseCaseDetail activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Message message = new Message();
        message.what = 1;
        message.obj = this.activity.countdown;
        this.activity.countdownHandler.sendMessage(message);
        this.activity.countdown--;
    }
}
