/*
 * A click puts MySubmitCaseActivity into view state 1 and reloads its list. It switches to
 * pull-from-start only while setRefreshing runs, so the pull-down refresh fires, then goes back to
 * both directions.
 */
package com.solnovo.app.ui;

import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class RefreshOnClickListener implements View.OnClickListener {
	
	final MySubmitCaseActivity activity ;
	
	RefreshOnClickListener(MySubmitCaseActivity act) {
		activity = act;
	}
	
	@Override
	public void onClick(View v) {
		activity.setViewState(1);
		activity.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		activity.listView.setRefreshing();
		activity.listView.setMode(PullToRefreshBase.Mode.BOTH);
	}

}
