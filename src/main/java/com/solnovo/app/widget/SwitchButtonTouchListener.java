/*
 * Touch listener holding a SwitchButton that always returns false, so it never consumes a touch
 * and the view's own handling still runs.
 */
package com.solnovo.app.widget;

import android.view.MotionEvent;
import android.view.View;

class SwitchButtonTouchListener implements View.OnTouchListener {
	SwitchButtonTouchListener(SwitchButton button) {
		super();
		this.button = button;
	}

	final SwitchButton button;

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		return false;
	}

}
