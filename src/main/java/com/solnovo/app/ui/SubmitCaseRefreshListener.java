package com.solnovo.app.ui;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.k;

/**
 * a reloads from page one; b loads the next page.
 */
class SubmitCaseRefreshListener implements k{
	final MySubmitCaseActivity activity;
	
	SubmitCaseRefreshListener(MySubmitCaseActivity act) {
		activity = act;
	}
	
	public void a(PullToRefreshBase refreshView) {
		activity.loadData(null,true);		
	}
	public void b(PullToRefreshBase refreshView){
		activity.loadData(null,false);
	}
}
