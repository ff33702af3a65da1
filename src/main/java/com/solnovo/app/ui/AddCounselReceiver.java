/*
 * Any non-null broadcast puts MySubmitCaseActivity into view state 1 and starts a reload of its
 * list, the same steps RefreshOnClickListener runs on a click.
 */
package com.solnovo.app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class AddCounselReceiver extends BroadcastReceiver {
	final MySubmitCaseActivity activity;
	
	AddCounselReceiver(MySubmitCaseActivity act) {
		activity = act;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent != null) {
			try {
				activity.setViewState(1);
				// Narrowing the mode first makes setRefreshing start the pull-down refresh; BOTH
				// is restored afterwards so either pull works again.
				activity.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
				activity.listView.setRefreshing();
				activity.listView.setMode(PullToRefreshBase.Mode.BOTH);
	        } catch (Exception e) {
	            Log.v("MySubmitCaseActivity addActualCounse Receiver", "error:" + e.getMessage());
	        }
		}
	}

}
