package com.solnovo.app.consult;

import android.view.View;
import android.widget.AdapterView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;

import java.util.ArrayList;

/**
 * Click on a city in the area popup: applies its id (the AreaID an asset is published with) as the
 * area filter and reloads from page 1.
 */
class CityClickListener implements AdapterView.OnItemClickListener {
	final MarketListFragment owner;

	CityClickListener(MarketListFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// This uses index 0 (the id), while the category filter uses index 1. Index 2 is the name
		// shown.
		ArrayList<String> item = (ArrayList) parent.getItemAtPosition(position);
		owner.regionPopup.dismiss();
		// Marks the data as not loaded until the new area's results arrive.
		owner.dataLoaded = false;
		owner.areaCode = item.get(0);
		owner.areaText.setText(item.get(2));
		// Pulling from the start makes setRefreshing reload page 1. BOTH is then restored so
		// pull-up paging still works.
		owner.listView.setMode(Mode.PULL_FROM_START);
		owner.listView.setRefreshing();
		owner.listView.setMode(Mode.BOTH);
		owner.showState(1);
	}
}
