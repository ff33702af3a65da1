/*
 * Any pull on this list starts a PropertyListTask for MyhomePageSearchActivity with false and an
 * empty string argument.
 */
package com.solnovo.app.ui;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class SearchAssetRefreshListener implements PullToRefreshBase.OnRefreshListener {
	final MyhomePageSearchActivity activity;
	
	SearchAssetRefreshListener(MyhomePageSearchActivity act) {
		activity = act;
	}
	@Override
	public void onRefresh(PullToRefreshBase refreshView) {
		new PropertyListTask(activity, false).execute("");
	}
}
