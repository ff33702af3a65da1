/*
 * Treats a tapped city row as a final choice without checking for sub-entries. The popup closes,
 * the row's second string becomes selectedCity, the third string is shown, and the lawyer list
 * refreshes.
 */
package com.solnovo.app.ui;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

class LawyerSimpleItemClickListener implements
		AdapterView.OnItemClickListener {
	final LegalcounselingSelectOnlinelawyer activity;

	LawyerSimpleItemClickListener(LegalcounselingSelectOnlinelawyer activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		@SuppressWarnings("unchecked")
		ArrayList<String> selected = (ArrayList<String>) arg0
				.getItemAtPosition(arg2);
		Log.v("", selected.get(0) + "," + selected.get(1) + ","
				+ selected.get(2));
		activity.cityPopup.dismiss();
		activity.loaded = false;
		activity.selectedCity = selected.get(1);
		activity.cityText.setText(selected.get(2));
		activity.listView
				.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.PULL_FROM_START);
		activity.listView.setRefreshing();
		activity.listView
				.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.BOTH);
		activity.setViewState(1);
	}
}
