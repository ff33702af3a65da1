package com.solnovo.app.ui;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.j;

/**
 * Loads the next property page; it never resets.
 */
class SearchCaseRefreshListener implements j {
	final MyhomePageSearchActivity activity;
	
	SearchCaseRefreshListener(MyhomePageSearchActivity act) {
		activity = act;
	}
	@Override
	public void a(PullToRefreshBase refreshView) {
		new PropertyListTask(activity, false).execute("");
	}
}
