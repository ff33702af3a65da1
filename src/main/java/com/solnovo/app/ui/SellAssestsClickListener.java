package com.solnovo.app.ui;

import android.view.View;

import com.handmark.pulltorefresh.library.g;

/**
 * Retry click: forces a pull-from-start refresh, then restores both pull directions.
 */
class SellAssestsClickListener implements View.OnClickListener{
	final MySellAssestsActivity activity;
	SellAssestsClickListener(MySellAssestsActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.setViewState(1);
		activity.listView.setMode(g.PULL_FROM_START);
		activity.listView.l();
		activity.listView.setMode(g.BOTH);
		
	}

}
