/*
 * Mirrors the settings push switch into the activity's pushOn flag after each change; the
 * pre-change callback does nothing.
 */
package com.solnovo.app.ui;

import com.solnovo.app.widget.OnSwitchChangeListener;
import com.solnovo.app.widget.SwitchButton;

class SettingSwitchListener implements OnSwitchChangeListener {

	final SettingActivity activity;

	SettingSwitchListener(SettingActivity settingactivity) {
		activity = settingactivity;
	}

	public void onCheckChanged(SwitchButton switchbutton, boolean flag) {
		activity.pushOn = flag;
	}

	public void onPreCheckChanged(SwitchButton switchbutton, boolean flag) {
	}
}
