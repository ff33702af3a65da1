/*
 * When the popup this is attached to closes, for any reason, the activity's filterImage is reset
 * to the arrow_down drawable.
 */
package com.solnovo.app.ui;

import android.widget.PopupWindow;

import com.solnovo.app.R;

class SearchPopupDismissListener implements PopupWindow.OnDismissListener {
	final MyhomePageSearchActivity activity;
	
	SearchPopupDismissListener(MyhomePageSearchActivity act) {
		activity = act;
	}
	@Override
	public void onDismiss() {
		activity.filterImage.setImageResource(R.drawable.arrow_down);	
	}

}
