/*
 * Key listener on the progress dialog, which is not cancelable: a back-key press hides it through
 * hideProgress, and returning false leaves the key event unconsumed.
 */
package com.solnovo.app.consult;

import android.content.DialogInterface;
import android.view.KeyEvent;

class ProgressCancelListener implements DialogInterface.OnKeyListener {

	final QuestionListFragment f;

	ProgressCancelListener(QuestionListFragment f) {
		this.f = f;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			f.hideProgress();
		}
		return false;
	}

}
