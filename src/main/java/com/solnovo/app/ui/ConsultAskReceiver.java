/*
 * For a broadcast whose change-action extra matches the expected action constant, switches the
 * activity's action text to the paying label and sets its stage to 1. Any other intent is only
 * logged.
 */
package com.solnovo.app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.solnovo.app.R;
import com.solnovo.app.model.BroadcastActions;

class ConsultAskReceiver extends BroadcastReceiver {
	final MyConsultAskActivity activity;
	ConsultAskReceiver(MyConsultAskActivity cons){
		activity = cons;
	}
	@Override
	public void onReceive(Context context, Intent intent) {
		Log.i("MyConsultAskActivity receiver1", "intent:" + intent);
		String action = intent
				.getStringExtra(BroadcastActions.broadcastKeyChangeAction);
		// The same constant serves as the extra's key and as the expected value. Calling equals on
		// the constant means a missing extra (null) simply fails the test.
		if (BroadcastActions.broadcastKeyChangeAction.equals(action)) {
			activity.actionText.setText(activity.getResources()
					.getString(R.string.my_submit_paying));
			activity.stage = 1;
		}
	}

}
