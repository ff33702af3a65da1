/*
 * Click handler for the popup's close button; it dismisses the popup window owned by the
 * PopupListAdapter it was given.
 */
package com.solnovo.app.adapter;

import android.view.View;

@SuppressWarnings("deprecation")
class PopupDismissListener implements View.OnClickListener {
	final PopupListAdapter adapter;

	PopupDismissListener(PopupListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		adapter.popupWindow.dismiss();
	}
}
