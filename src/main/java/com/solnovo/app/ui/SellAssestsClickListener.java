/*
 * On a tap, puts the sell-assets screen into view state 1 and starts a refresh from the top. The
 * list mode is narrowed to PULL_FROM_START so that setRefreshing triggers a pull-down refresh,
 * then set back to BOTH.
 */
package com.solnovo.app.ui;

import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class SellAssestsClickListener implements View.OnClickListener{
	final MySellAssestsActivity activity;
	SellAssestsClickListener(MySellAssestsActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.setViewState(1);
		activity.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		activity.listView.setRefreshing();
		activity.listView.setMode(PullToRefreshBase.Mode.BOTH);
		
	}

}
