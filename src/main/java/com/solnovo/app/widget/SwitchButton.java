package com.solnovo.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

/**
 * An on/off switch. A tap toggles it and tells the listener before and after the change; setChecked
 * from code changes the state without telling it.
 */
public class SwitchButton extends CheckBox {
	/**
	 * Set only through setOnSwitchChangeListener; while null, toggle still flips the state but
	 * tells no one.
	 */
	private OnSwitchChangeListener listener;

	public SwitchButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnTouchListener(new SwitchButtonTouchListener(this));
	}

	public void setOnSwitchChangeListener(OnSwitchChangeListener listener) {
		this.listener = listener;
	}

	@Override
	public void toggle() {
		// isOn is the state after the flip, so onPreCheckChanged gets the value about to be set,
		// not the current one.
		boolean isOn = !isChecked();
		if (listener != null) {
			listener.onPreCheckChanged(this, isOn);
		}
		super.toggle();
		if (listener != null) {
			listener.onCheckChanged(this, isOn);
		}
	}
}
