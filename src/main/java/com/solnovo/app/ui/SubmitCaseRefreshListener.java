package com.solnovo.app.ui;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pulling down reloads from page one; pulling up loads the next page.
 */
class SubmitCaseRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
	final MySubmitCaseActivity activity;
	
	SubmitCaseRefreshListener(MySubmitCaseActivity act) {
		activity = act;
	}
	
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		activity.loadData(null,true);		
	}
	public void onPullUpToRefresh(PullToRefreshBase refreshView){
		activity.loadData(null,false);
	}
}
