/*
 * Click listener that closes its DropdownPopup's menu window, which fires that popup's dismiss
 * handling.
 */
package com.solnovo.app.widget;

import android.view.View;

class PopupClickListener implements View.OnClickListener {
	
	PopupClickListener(DropdownPopup popup) {
		super();
		this.owner = popup;
	}

	final DropdownPopup owner;

	@Override
	public void onClick(View v) {
		owner.mainPopup.dismiss();

	}

}
