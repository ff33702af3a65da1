package com.solnovo.app.ui;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.k;

class ReplySecondListRefreshListener implements k {

	final MyAdviseReplyActivity activity;

	ReplySecondListRefreshListener(MyAdviseReplyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(PullToRefreshBase refreshView) {
		activity.requestList(null, true, activity.replyType);
	}

	@Override
	public void b(PullToRefreshBase refreshView) {
		// 加载
		activity.requestList(null, false, activity.replyType);
	}

}
