/*
 * Pull-to-refresh listener for the advise list: pulling down reloads from the first page, and
 * pulling up loads the next page, both through activity.requestList with adviseType.
 */
package com.solnovo.app.ui;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ReplyFirstListRefreshListener implements PullToRefreshBase.OnRefreshListener2 {

	final MyAdviseReplyActivity activity;

	ReplyFirstListRefreshListener(MyAdviseReplyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		activity.requestList(null, true, activity.adviseType);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		// 加载
		activity.requestList(null, false, activity.adviseType);
	}

}
