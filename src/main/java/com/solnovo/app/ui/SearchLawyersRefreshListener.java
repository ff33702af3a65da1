package com.solnovo.app.ui;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.j;

/**
 * Loads the next lawyer page; refresh is always false here.
 */
class SearchLawyersRefreshListener implements j {
	final MyhomePageSearchActivity activity;
	
	SearchLawyersRefreshListener(MyhomePageSearchActivity act) {
		activity = act;
	}
	@Override
	public void a(PullToRefreshBase refreshView) {
		
		new UserListTask(activity, false).execute("");
	}
}
