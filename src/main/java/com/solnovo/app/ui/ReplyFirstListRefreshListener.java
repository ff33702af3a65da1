package com.solnovo.app.ui;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.k;

class ReplyFirstListRefreshListener implements k {

	final MyAdviseReplyActivity activity;

	ReplyFirstListRefreshListener(MyAdviseReplyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(PullToRefreshBase refreshView) {
		activity.requestList(null, true, activity.adviseType);
	}

	@Override
	public void b(PullToRefreshBase refreshView) {
		// 加载
		activity.requestList(null, false, activity.adviseType);
	}

}
