/*
 * Search button clicks go straight to MyhomePageSearchActivity.loadCurrentTab; the clicked view is
 * ignored.
 */
package com.solnovo.app.ui;

import android.view.View;

class SearchButtonClickListener implements View.OnClickListener {
	final MyhomePageSearchActivity activity;
	
	SearchButtonClickListener(MyhomePageSearchActivity act) {
		activity = act;
	}
	
	@Override
	public void onClick(View v) {
		activity.loadCurrentTab();
	}
}
