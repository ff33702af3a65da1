/*
 * A background loop: while the activity's isCounting flag is true, it sleeps one second and then
 * posts message 1 to the handler, which gives PhoneAlterHandler its countdown ticks.
 */
package com.solnovo.app.ui;

import android.os.Message;

class PhoneCountdownRunnable implements Runnable {
	final UserPhoneAlterActivity activity;

    PhoneCountdownRunnable(final UserPhoneAlterActivity userphonealteractivity)
    {
        activity=userphonealteractivity;
    }


	@Override
	public void run() {
		while (activity.isCounting) {
			try {
				Thread.sleep(1000);
				Message msg = activity.handler.obtainMessage();
				msg.what = 1;
				activity.handler.sendMessage(msg);
			} catch (Exception e) {
			}
		}
	}
}
