package com.solnovo.app.ui;

import android.view.View;

import com.solnovo.app.net.ApiClient;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Retry click: shows the offline preset without network, otherwise triggers a pull-from-start
 * refresh.
 */
class PaperListClickListener implements View.OnClickListener{
	final MyPaperListActivity activity;
	PaperListClickListener(MyPaperListActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {
		if(!ApiClient.isNetworkConnected(activity)){
			activity.setViewState(3);
			activity.showStatusPreset(0);
		}else{
			activity.setViewState(1);
			// The mode is narrowed to PULL_FROM_START so setRefreshing() refreshes from the top, then restored
			// to BOTH.
			activity.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			activity.listView.setRefreshing();
			activity.listView.setMode(PullToRefreshBase.Mode.BOTH);
		}
	}
}
