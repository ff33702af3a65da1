/*
 * Any pull on this list starts a LegalQuestionListTask for MyhomePageSearchActivity with false and
 * an empty string argument.
 */
package com.solnovo.app.ui;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class SearchConsultRefreshListener implements PullToRefreshBase.OnRefreshListener {
	final MyhomePageSearchActivity activity;
	
	SearchConsultRefreshListener(MyhomePageSearchActivity act) {
		activity = act;
	}
	@Override
	public void onRefresh(PullToRefreshBase refreshView) {
		new LegalQuestionListTask(activity, false).execute("");
	}
}
