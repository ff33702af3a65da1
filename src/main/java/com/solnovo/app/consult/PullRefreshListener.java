/*
 * Maps the list's pull gestures to requests: pulling down reloads from page 1, and pulling up asks
 * QueryTask for the next page.
 */
package com.solnovo.app.consult;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PullRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
	
	final QuestionListFragment f;
	
	PullRefreshListener(QuestionListFragment f){
		this.f = f;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		f.requestList(null, true);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		f.requestList(null, false);
	}
}
