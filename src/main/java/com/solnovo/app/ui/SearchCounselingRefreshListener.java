package com.solnovo.app.ui;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.j;

/**
 * Loads the next entrust page; it never resets.
 */
class SearchCounselingRefreshListener implements j {
	final MyhomePageSearchActivity activity;
	
	SearchCounselingRefreshListener(MyhomePageSearchActivity act) {
		activity = act;
	}
	@Override
	public void a(PullToRefreshBase refreshView) {
		new EntrustListTask(activity, false).execute("");
	}
}
