package com.solnovo.app.ui;

import android.view.View;

import com.solnovo.app.net.ApiClient;
import com.handmark.pulltorefresh.library.g;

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
			activity.listView.setMode(g.PULL_FROM_START);
			activity.listView.l();
			activity.listView.setMode(g.BOTH);
		}
	}

}
