/*
 * Any non-null broadcast starts a refresh of the sell-assets list from the top. It uses the same
 * mode narrowing as the click listener: PULL_FROM_START for setRefreshing, then back to BOTH.
 */
package com.solnovo.app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class SellAssestsReceiver extends BroadcastReceiver{
	final MySellAssestsActivity activity;
	SellAssestsReceiver(MySellAssestsActivity activity){
		this.activity = activity;
	}
	@Override
	public void onReceive(Context context, Intent intent) {
		if(intent!=null){
			// Any exception from these view calls is caught and logged at verbose level, so it
			// does not leave onReceive.
			try{
				activity.setViewState(1);
				activity.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
				activity.listView.setRefreshing();
				activity.listView.setMode(PullToRefreshBase.Mode.BOTH);
			}catch(Exception ex){
				Log.v("MySellAssestsActivity addBusinessMarket Receiver", "error:"+ex.getMessage());
			}
		}
		
	}

}
