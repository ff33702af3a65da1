package com.solnovo.app.consult;

import android.view.View;
import android.widget.AdapterView;

/**
 * Click on a province in the area popup: a province without cities is applied as a city would be,
 * otherwise its cities are shown.
 */
class KindClickListener implements AdapterView.OnItemClickListener {
	final MarketListFragment owner;

	KindClickListener(MarketListFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (owner.assetTypeData.getCities(position).size() == 0) {
			new CityClickListener(owner).onItemClick(parent, view, position, id);
		} else {
			owner.typePopup.getCurrentAdapter().setSelectedPosition(position);
			owner.typePopup.getCurrentAdapter().notifyDataSetChanged();
			owner.typePopup.setData(owner.assetTypeData.getCities(position));
		}
	}
}
