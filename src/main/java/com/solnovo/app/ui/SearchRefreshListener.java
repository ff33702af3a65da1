package com.solnovo.app.ui;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.j;

/**
 * Loads the next page of legal questions; it never resets.
 */
class SearchRefreshListener implements j {
	final MyhomePageSearchActivity activity;
	
	SearchRefreshListener(MyhomePageSearchActivity act) {
		activity = act;
	}
	@Override
	public void a(PullToRefreshBase refreshView) {
		new LegalQuestionListTask(activity, false).execute("");
	}
}
