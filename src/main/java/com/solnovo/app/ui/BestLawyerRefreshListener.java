package com.solnovo.app.ui;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.k;

/**
 * a reloads from page one; b loads the next page. Both tasks pass an unused empty argument.
 */
class BestLawyerRefreshListener implements k {
	final MyhomePageBestLawyerActivity activity;
	
	BestLawyerRefreshListener(MyhomePageBestLawyerActivity act) {
		activity = act;
	}
	@Override
	public void a(PullToRefreshBase refreshView) {
		new BestLawyerTask(activity, true).execute("");
	}
	@Override
	public void b(PullToRefreshBase refreshView) {
		new BestLawyerTask(activity,false).execute("");
	}
}
