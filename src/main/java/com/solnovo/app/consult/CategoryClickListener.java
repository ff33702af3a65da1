package com.solnovo.app.consult;

import android.view.View;
import android.widget.AdapterView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;

import java.util.ArrayList;

/**
 * Click on a sub-category in the category popup: applies it as the type filter and reloads from
 * page 1.
 */
class CategoryClickListener implements AdapterView.OnItemClickListener {
	final MarketListFragment owner;

	CategoryClickListener(MarketListFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Each row is a list of strings. Index 1 is the type code sent as the filter, and index 2
		// is the name shown.
		ArrayList<String> item = (ArrayList) parent.getItemAtPosition(position);
		owner.categoryPopup.dismiss();
		// Marks the data as not loaded until the new filter's results arrive.
		owner.dataLoaded = false;
		owner.typeCode = item.get(1);
		owner.typeText.setText(item.get(2));
		// Pulling from the start makes setRefreshing reload page 1. BOTH is then restored so
		// paging still works.
		owner.listView.setMode(Mode.PULL_FROM_START);
		owner.listView.setRefreshing();
		owner.listView.setMode(Mode.BOTH);
		owner.showState(1);
	}
}
