/*
 * Dismiss listener for a DropdownPopup's menu window: when it closes, it closes the given dim
 * window too, then resets the owner's title to the normal item colour and its arrow to point down,
 * undoing what show set.
 */
package com.solnovo.app.widget;

import android.widget.PopupWindow;

import com.solnovo.app.R;

public class PopupDismissListener implements PopupWindow.OnDismissListener {
	final DropdownPopup owner;
	private PopupWindow popup;

	public PopupDismissListener(DropdownPopup owner, PopupWindow popup) {
		super();
		this.owner = owner;
		this.popup = popup;

	}

	@Override
	public void onDismiss() {
		popup.dismiss();
		// Restore the title color and arrow image
		if (owner.titleView != null) {
			owner.titleView.setTextColor(owner.context.getResources().getColor(R.color.sx_item_normal_color));
		}
		if (owner.arrowView != null) {
			owner.arrowView.setImageResource(R.drawable.sx_popup_arrow_down);
		}
	}

}
