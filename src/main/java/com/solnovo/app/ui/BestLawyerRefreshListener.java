package com.solnovo.app.ui;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pulling down reloads from page one; pulling up loads the next page. Both tasks pass an unused empty argument.
 */
class BestLawyerRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
	final MyhomePageBestLawyerActivity activity;
	
	BestLawyerRefreshListener(MyhomePageBestLawyerActivity act) {
		activity = act;
	}
	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		new BestLawyerTask(activity, true).execute("");
	}
	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		new BestLawyerTask(activity,false).execute("");
	}
}
