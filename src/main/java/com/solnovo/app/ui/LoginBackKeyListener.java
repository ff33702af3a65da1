/*
 * Key listener for the login loading dialog. Pressing Back dismisses the dialog through the
 * activity and returns false, so the key event is not consumed.
 */
package com.solnovo.app.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

class LoginBackKeyListener implements DialogInterface.OnKeyListener {
	
	final LoginActivity activity;
	
	LoginBackKeyListener(LoginActivity activity){
		this.activity = activity;
	}

	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
          activity.dismissLoadingDialog();
        }
        return false;
    }

}
