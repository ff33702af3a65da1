package com.solnovo.app.consult;

import android.view.View;
import android.widget.AdapterView;

/**
 * Click on a province in the area popup: a province without cities is applied as a city would be,
 * otherwise its cities are shown.
 */
class ProvinceClickListener implements AdapterView.OnItemClickListener {
	final MarketListFragment owner;

	ProvinceClickListener(MarketListFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes the provinces in regionData. The same position is passed on to
		// CityClickListener when the province has no cities.
		if (owner.regionData.getCities(position).size() == 0) {
			new CityClickListener(owner).onItemClick(parent, view, position, id);
		} else {
			owner.regionPopup.getCurrentAdapter().setSelectedPosition(position);
			owner.regionPopup.getCurrentAdapter().notifyDataSetChanged();
			// The province row is marked selected first, then the popup's list is replaced by that
			// province's cities.
			owner.regionPopup.setData(owner.regionData.getCities(position));
		}
	}
}
