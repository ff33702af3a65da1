/*
 * Maps the list's two pull gestures onto UserListTask: pull-down passes true to reload the first
 * page, pull-up passes false to fetch the following page.
 */
package com.solnovo.app.consult;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 下拉重新加载律师列表, 上拉加载下一页
 */
class LawyerRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
	final LawyerMapFragment owner;

	LawyerRefreshListener(LawyerMapFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		new UserListTask(owner, true).execute("");
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		new UserListTask(owner, false).execute("");
	}
}
