/*
 * Routes pull gestures on MyLawQuestionFragment's list to loadData: pull-down as a refresh and
 * pull-up as a load-more, both with null paramNames.
 */
package com.solnovo.app.consult;

import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class MyPullDownRefreshListener implements OnRefreshListener2{
	 final MyLawQuestionFragment fragment;

	 MyPullDownRefreshListener(MyLawQuestionFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		// With null paramNames, no page-size parameter is added to the request.
		fragment.loadData(null, true);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		// MyLawQuestionLoadTask is given isRefresh false, which marks this as a load-more request.
		fragment.loadData(null, false);
	}
	
}
