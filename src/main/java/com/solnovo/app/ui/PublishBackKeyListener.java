/*
 * Dismisses the publish screen's progress dialog on a Back key press. Returning false leaves the
 * key unconsumed, so the dialog still handles Back as usual.
 */
package com.solnovo.app.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

class PublishBackKeyListener implements DialogInterface.OnKeyListener {
	final LegalcounselingPublishcounselingActivity activity;

	PublishBackKeyListener(LegalcounselingPublishcounselingActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			activity.dismissProgressDialog();
		}
		return false;
	}
}
