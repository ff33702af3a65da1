/*
 * Retry click for the lawyer list. With no network it shows state 3 with status preset 0;
 * otherwise it shows state 1 and starts a pull-down refresh.
 */
package com.solnovo.app.ui;

import android.view.View;

import com.solnovo.app.net.ApiClient;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class RefreshClickListener implements View.OnClickListener {
	
	final LegalcounselingSelectOnlinelawyer activity;
	
	RefreshClickListener(LegalcounselingSelectOnlinelawyer activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!ApiClient.isNetworkConnected(activity)) {
			activity.setViewState(3);
			activity.showStatusPreset(0);
		}else{
			activity.setViewState(1);
			// Start-only mode makes the refresh run as a pull-down; both directions are enabled
			// again afterwards.
			activity.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			activity.listView.setRefreshing();
			activity.listView.setMode(PullToRefreshBase.Mode.BOTH);
		}
	}

}
