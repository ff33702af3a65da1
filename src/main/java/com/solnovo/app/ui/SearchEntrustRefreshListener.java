/*
 * Any pull on this list starts an EntrustListTask for MyhomePageSearchActivity with false and an
 * empty string argument.
 */
package com.solnovo.app.ui;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class SearchEntrustRefreshListener implements PullToRefreshBase.OnRefreshListener {
	final MyhomePageSearchActivity activity;
	
	SearchEntrustRefreshListener(MyhomePageSearchActivity act) {
		activity = act;
	}
	@Override
	public void onRefresh(PullToRefreshBase refreshView) {
		new EntrustListTask(activity, false).execute("");
	}
}
