package com.solnovo.app.consult;

import android.view.View;

import com.solnovo.app.net.ApiClient;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;

/**
 * Retry on the status view: without a network shows the no-network text, otherwise reloads
 * page 1.
 */
class RetryClickListener implements View.OnClickListener {
	final MarketListFragment owner;

	RetryClickListener(MarketListFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		if (!ApiClient.isNetworkConnected(owner.getActivity())) {
			owner.showState(3);
			owner.showStatusText(0);
		} else {
			owner.showState(1);
			// Narrowing to PULL_FROM_START makes setRefreshing() start a top reload of page 1, and
			// then BOTH re-enables load-more.
			owner.listView.setMode(Mode.PULL_FROM_START);
			owner.listView.setRefreshing();
			owner.listView.setMode(Mode.BOTH);
		}
	}
}
