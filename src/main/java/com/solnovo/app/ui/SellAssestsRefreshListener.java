package com.solnovo.app.ui;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull handlers: pulling down refreshes from the start, pulling up loads more, both through the activity.
 */
class SellAssestsRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
	final MySellAssestsActivity activity;
	SellAssestsRefreshListener(MySellAssestsActivity activity){
		this.activity = activity;
	}
	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		activity.loadData(null, true);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		activity.loadData(null, false);
	}

}
