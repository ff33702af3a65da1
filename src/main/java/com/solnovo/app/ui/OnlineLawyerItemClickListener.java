/*
 * Applies a law field chosen in the popup. The clicked row is a list of strings: the first entry
 * becomes selectedLawField and the third becomes the label shown. The lawyer list is then reloaded
 * from the start.
 */
package com.solnovo.app.ui;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;

class OnlineLawyerItemClickListener implements AdapterView.OnItemClickListener {
	
	final LegalcounselingSelectOnlinelawyer activity;
	
	OnlineLawyerItemClickListener(LegalcounselingSelectOnlinelawyer activity){
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// Each row must hold at least three entries; the second is only logged.
		ArrayList<String> item = (ArrayList<String>) parent
				.getItemAtPosition(position);
		Log.v("", item.get(0) + "," + item.get(1) + "," + item.get(2));
		activity.lawFieldPopup.dismiss();
		// Clearing loaded marks the list as not yet filled for the new filter, until
		// LawyerPageTask sets it again.
		activity.loaded = false;
		activity.selectedLawField = item.get(0);
		activity.lawFieldText.setText(item.get(2));
		// Start-only mode makes setRefreshing run as a pull-down, which reloads page 1; pulling
		// both ways is allowed again right afterwards.
		activity.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		activity.listView.setRefreshing();
		activity.listView.setMode(PullToRefreshBase.Mode.BOTH);
		activity.setViewState(1);
	}

}
