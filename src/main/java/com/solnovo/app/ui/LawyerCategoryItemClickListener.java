/*
 * Handles a tap in the law-field popup of the lawyer selection screen. A row with no subclasses is
 * a final choice: the popup closes, the row's first string becomes selectedLawField, its third
 * string is shown, and the lawyer list refreshes. Every tap also marks the row selected and loads
 * that row's subclasses into the popup.
 */
package com.solnovo.app.ui;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

class LawyerCategoryItemClickListener implements
		AdapterView.OnItemClickListener {
	final LegalcounselingSelectOnlinelawyer activity;

	LawyerCategoryItemClickListener(LegalcounselingSelectOnlinelawyer activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (activity.lawFieldProvider.getSubClasses(position).size() == 0) {
			@SuppressWarnings("unchecked")
			ArrayList<String> selected = (ArrayList<String>) parent
					.getItemAtPosition(position);
			Log.v("", selected.get(0) + "," + selected.get(1) + ","
					+ selected.get(2));
			activity.lawFieldPopup.dismiss();
			activity.loaded = false;
			activity.selectedLawField = selected.get(0);
			activity.lawFieldText.setText(selected.get(2));
			// The mode is PULL_FROM_START only while setRefreshing runs, then goes back to BOTH.
			activity.listView
					.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.PULL_FROM_START);
			activity.listView.setRefreshing();
			activity.listView
					.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.BOTH);
			activity.setViewState(1);
		}
		activity.lawFieldPopup.getCurrentAdapter().setSelectedPosition(position);
		activity.lawFieldPopup.getCurrentAdapter().notifyDataSetChanged();
		activity.lawFieldPopup.setData(activity.lawFieldProvider.getSubClasses(position));
	}
}
