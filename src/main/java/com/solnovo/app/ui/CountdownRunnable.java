package com.solnovo.app.ui;

import android.os.Message;

class CountdownRunnable implements Runnable {
    final RegisterActivity activity;

    CountdownRunnable(RegisterActivity registeractivity) {
        activity = registeractivity;
    }

    // Posts a tick to the activity once per second while the code countdown is running
    public void run() {
        // Loops until codeSent is cleared elsewhere. Exceptions, including interrupts, are
        // swallowed, so clearing the flag is the only way to stop it.
        while(activity.codeSent) {
            try {
                Thread.sleep(1000L);
                Message message = activity.countdownHandler.obtainMessage();
                message.what = 1;
                activity.countdownHandler.sendMessage(message);
            } catch (Exception exception) { }
        }
    }
}
