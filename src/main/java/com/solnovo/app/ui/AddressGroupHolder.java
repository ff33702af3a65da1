/*
 * Caches the name TextView of a province group row so recycled rows can skip findViewById.
 */
package com.solnovo.app.ui;

import android.widget.TextView;

class AddressGroupHolder {
	TextView nameView;
	final UserAddressActivity activity;

	AddressGroupHolder(UserAddressActivity useraddressactivity) {
		activity = useraddressactivity;
	}
}
