/*
 * Callback interface through which a SwitchButton reports its on or off state.
 */
package com.solnovo.app.widget;

public interface OnSwitchChangeListener {

	public void onPreCheckChanged(SwitchButton buttonView, boolean isOn);

	public void onCheckChanged(SwitchButton buttonView, boolean isOn);

}
