/*
 * Handles a tap in the city popup of the lawyer selection screen. A row with no cities under it is
 * a final choice: the popup closes, the row's second string becomes selectedCity, its third string
 * is shown, and the lawyer list refreshes. Every tap also marks the row selected and shows that
 * row's cities.
 */
package com.solnovo.app.ui;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

class LawyerFilterItemClickListener implements AdapterView.OnItemClickListener {
	final LegalcounselingSelectOnlinelawyer activity;

	LawyerFilterItemClickListener(LegalcounselingSelectOnlinelawyer activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (activity.cityProvider.getCities(position).size() == 0) {
			@SuppressWarnings("unchecked")
			ArrayList<String> selected = (ArrayList<String>) parent
					.getItemAtPosition(position);
			Log.v("", selected.get(0) + "," + selected.get(1) + ","
					+ selected.get(2));
			activity.cityPopup.dismiss();
			activity.loaded = false;
			// Unlike the law-field listener, which keeps index 0, this keeps index 1 of the row.
			activity.selectedCity = selected.get(1);
			activity.cityText.setText(selected.get(2));
			activity.listView
					.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.PULL_FROM_START);
			activity.listView.setRefreshing();
			activity.listView
					.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.BOTH);
			activity.setViewState(1);
		}
		activity.cityPopup.getCurrentAdapter().setSelectedPosition(position);
		activity.cityPopup.getCurrentAdapter().notifyDataSetChanged();
		activity.cityPopup.setData(activity.cityProvider.getCities(position));
	}
}
