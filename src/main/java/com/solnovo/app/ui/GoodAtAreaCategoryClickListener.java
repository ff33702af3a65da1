/*
 * Handles taps in the left category list. It highlights the tapped row, takes that category's
 * sub-entries from areaRepository, and shows them in the right list through a new
 * CheckableListAdapter that also gets the shared selectedAreas list.
 */
package com.solnovo.app.ui;

import android.view.View;
import android.widget.AdapterView;

import com.solnovo.app.adapter.CheckableListAdapter;

class GoodAtAreaCategoryClickListener implements AdapterView.OnItemClickListener {

	final UserGoodAtAreaActivity host;

	GoodAtAreaCategoryClickListener(UserGoodAtAreaActivity activity) {
		host = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position,
							long id) {
		host.areaAdapter.setSelectedPosition(position);
		host.areaAdapter.notifyDataSetChanged();
		host.selectedItems = host.areaRepository.getSubClasses(position);
		host.subAreaAdapter = new CheckableListAdapter(host.selectedItems,
				host.selectedAreas, host);
		host.rightListView.setAdapter(host.subAreaAdapter);
		host.subAreaAdapter.notifyDataSetChanged();
	}
}
