/*
 * Back key on MyAdviseReplyActivity's progress dialog closes the dialog and shows one of two
 * toasts, depending on whether a load has succeeded (hasLoaded, which AskListTask sets). It
 * returns false, so the key event is not consumed.
 */
package com.solnovo.app.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.solnovo.app.R;

class ReplyBackKeyListener implements DialogInterface.OnKeyListener {
	
	final MyAdviseReplyActivity activity;
	
	ReplyBackKeyListener(MyAdviseReplyActivity activity){
		this.activity = activity;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			activity.dismissProgress();
			if(activity.hasLoaded){
				activity.showToast(activity.getResources().getString(R.string.userpwdSubmitSucces));
			}else{
				activity.showToast(activity.getResources().getString(R.string.userpwdSubmitFail));
			}
		}
		return false;
	}

}
