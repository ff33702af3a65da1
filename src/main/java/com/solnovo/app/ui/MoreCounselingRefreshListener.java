/*
 * Pulling down starts a refresh task that resets to page 1. Pulling up starts a task that advances
 * to the next page of the same category.
 */
package com.solnovo.app.ui;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 下拉重新加载第一页, 上拉加载下一页
 */
class MoreCounselingRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
	final LegalCounselingMoreCounselingActivity activity;

	MoreCounselingRefreshListener(LegalCounselingMoreCounselingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		new MoreCounselingLoadTask(activity, true).execute();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		new MoreCounselingLoadTask(activity, false).execute();
	}
}
