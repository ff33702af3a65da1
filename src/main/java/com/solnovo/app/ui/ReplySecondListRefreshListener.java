/*
 * Pull-to-refresh listener for the reply list: pulling down reloads from the first page, and
 * pulling up loads the next page, both through activity.requestList with replyType.
 */
package com.solnovo.app.ui;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ReplySecondListRefreshListener implements PullToRefreshBase.OnRefreshListener2 {

	final MyAdviseReplyActivity activity;

	ReplySecondListRefreshListener(MyAdviseReplyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		activity.requestList(null, true, activity.replyType);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		// 加载
		activity.requestList(null, false, activity.replyType);
	}

}
