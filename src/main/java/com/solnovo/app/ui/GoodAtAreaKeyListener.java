/*
 * Dialog key listener that closes the area screen's loading dialog when the back key goes down. It
 * returns false, so the dialog still handles the key itself.
 */
package com.solnovo.app.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

class GoodAtAreaKeyListener implements DialogInterface.OnKeyListener {

	final UserGoodAtAreaActivity host;

	GoodAtAreaKeyListener(UserGoodAtAreaActivity activity) {
		host = activity;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			host.dismissLoadingDialog();
		}
		return false;
	}
}
