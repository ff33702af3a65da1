/*
 * On any non-null broadcast, clears LatestCaseFragment's city and law-area filters, resets the two
 * filter labels, marks the fragment unrefreshed and starts a refresh from the top of its list.
 */
package com.solnovo.app.consult;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;

class ResetReceiver extends BroadcastReceiver {
	final LatestCaseFragment fragment;

	ResetReceiver(LatestCaseFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent == null) {
			return;
		}
		// Any exception, such as a view field that is still null, stops the reset silently, and
		// fields set before it keep their new values.
		try {
			fragment.city = "";
			fragment.areaLabel.setText("选择地区");
			fragment.categoryLabel.setText("案件类型");
			fragment.lawArea = "";
			fragment.refreshed = false;
			fragment.listView.setMode(Mode.PULL_FROM_START);
			fragment.listView.setRefreshing();
			fragment.listView.setMode(Mode.BOTH);
		} catch (Exception e) {
			return;
		}

	}
}
