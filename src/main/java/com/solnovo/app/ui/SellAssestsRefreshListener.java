package com.solnovo.app.ui;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.k;

/**
 * Pull handlers: a refreshes from the start, b loads more, both through the activity.
 */
class SellAssestsRefreshListener implements k{
	final MySellAssestsActivity activity;
	SellAssestsRefreshListener(MySellAssestsActivity activity){
		this.activity = activity;
	}
	@Override
	public void a(PullToRefreshBase refreshView) {
		activity.flipAdicaseState(null, true);
	}

	@Override
	public void b(PullToRefreshBase refreshView) {
		activity.flipAdicaseState(null, false);
	}

}
