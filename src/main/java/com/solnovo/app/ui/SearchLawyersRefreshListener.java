/*
 * Any pull on this list starts a UserListTask for MyhomePageSearchActivity with false and an empty
 * string argument.
 */
package com.solnovo.app.ui;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class SearchLawyersRefreshListener implements PullToRefreshBase.OnRefreshListener {
	final MyhomePageSearchActivity activity;
	
	SearchLawyersRefreshListener(MyhomePageSearchActivity act) {
		activity = act;
	}
	@Override
	public void onRefresh(PullToRefreshBase refreshView) {
		
		new UserListTask(activity, false).execute("");
	}
}
