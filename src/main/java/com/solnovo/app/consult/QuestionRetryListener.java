/*
 * Retry action for QuestionListFragment's status panel. When offline it shows state 3 with text 0
 * and sends no request; otherwise it shows state 1 and starts a refresh from the top of the list.
 */
package com.solnovo.app.consult;

import android.view.View;

import com.solnovo.app.net.ApiClient;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;

class QuestionRetryListener implements View.OnClickListener {
	 final QuestionListFragment fragment;
	
	QuestionRetryListener (QuestionListFragment fragment) {
		this.fragment=fragment;
	}
	
	
	@Override
	public void onClick(View arg0) {
		if (!ApiClient.isNetworkConnected(fragment.getActivity())) {
			fragment.showState(3);
			fragment.showStatusText(0);
		} else {
			fragment.showState(1);
			// The mode is narrowed to PULL_FROM_START before setRefreshing() and then set back to BOTH.
			fragment.listView.setMode(Mode.PULL_FROM_START);
			fragment.listView.setRefreshing();
			// Restoring BOTH makes pull-up loading available again after the forced top refresh.
			fragment.listView.setMode(Mode.BOTH);
		}
	}
	
}
