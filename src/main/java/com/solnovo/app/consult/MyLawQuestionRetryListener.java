/*
 * Handles a retry tap on the error view: without a network it sets state 3 and status text 0,
 * otherwise state 1 and a new refresh.
 */
package com.solnovo.app.consult;

import android.view.View;

import com.solnovo.app.net.ApiClient;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class MyLawQuestionRetryListener implements View.OnClickListener{
	final MyLawQuestionFragment fragment;
	MyLawQuestionRetryListener(MyLawQuestionFragment myLawFragment) {
		this.fragment=myLawFragment;
	}

	@Override
	public void onClick(View v) {
		if (!ApiClient.isNetworkConnected(fragment.getActivity())) {
			fragment.showState(3);
			fragment.showStatusText(0);
		} else {
			fragment.showState(1);
			// Setting the start-only mode first makes setRefreshing run as a pull-down refresh;
			// BOTH is restored afterwards.
			fragment.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			fragment.listView.setRefreshing();
			fragment.listView.setMode(PullToRefreshBase.Mode.BOTH);
		}
	}
}
