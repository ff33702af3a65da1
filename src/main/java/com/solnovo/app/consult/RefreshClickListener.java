/*
 * Handles retry clicks for LawyerMapFragment: when offline it shows the error state with status
 * text 0, otherwise it shows the loading state and starts a pull-down refresh.
 */
package com.solnovo.app.consult;

import android.view.View;

import com.solnovo.app.net.ApiClient;

class RefreshClickListener implements View.OnClickListener {
	final LawyerMapFragment owner;

	RefreshClickListener(LawyerMapFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		if (!ApiClient.isNetworkConnected(owner.getActivity())) {
			owner.showState(3);
			owner.showStatusText(0);
		} else {
			owner.showState(1);
			// The mode is narrowed to pull-from-start so setRefreshing starts a full refresh, then
			// restored to BOTH so pull-up paging still works.
			owner.pullToRefreshView
					.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.PULL_FROM_START);
			owner.pullToRefreshView.setRefreshing();
			owner.pullToRefreshView
					.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.BOTH);
		}
	}
}
