package com.solnovo.app.ui;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Loads the next entrust page; it never resets.
 */
class SearchCounselingRefreshListener implements PullToRefreshBase.OnRefreshListener {
	final MyhomePageSearchActivity activity;
	
	SearchCounselingRefreshListener(MyhomePageSearchActivity act) {
		activity = act;
	}
	@Override
	public void onRefresh(PullToRefreshBase refreshView) {
		new EntrustListTask(activity, false).execute("");
	}
}
