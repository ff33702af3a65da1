/*
 * Sends a pull-down on LawQuestionFragment's list to loadData as a refresh, and a pull-up as a
 * load-more.
 */
package com.solnovo.app.consult;

import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PullDownRefreshListener implements OnRefreshListener2 {
	 final LawQuestionFragment fragment;
	
	PullDownRefreshListener(LawQuestionFragment fragment){
		this.fragment=fragment;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		fragment.loadData(null, true);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		// isRefresh false makes LoadConsultTask add one to pageIndex before fetching.
		fragment.loadData(null, false);
	}
	
}
