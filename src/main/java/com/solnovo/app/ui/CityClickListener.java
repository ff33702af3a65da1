/*
 * Handles a tap on a city in the address editor: it highlights the city, loads that city's
 * districts for the current province into a new district list, and records the city name.
 */
package com.solnovo.app.ui;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.solnovo.app.adapter.SelectableAdapter;

import java.util.ArrayList;

class CityClickListener implements AdapterView.OnItemClickListener {
	final UserAddressEditActivity activity;

	CityClickListener(UserAddressEditActivity useraddresseditactivity) {
		activity = useraddresseditactivity;
	}

	public void onItemClick(AdapterView adapterview, View view, int i, long l) {
		activity.cityAdapter.setSelectedPosition(i);
		activity.cityAdapter.notifyDataSetChanged();
		// Relies on provinceIndex having been set by the province listener before this click.
		activity.districtData = activity.areaLoader.getDistricts(
				activity.provinceIndex, i);
		activity.districtAdapter = new SelectableAdapter(
				activity.districtData,
				activity,
				activity.normalColor,
				activity.selectedColor);
		activity.districtListView.setAdapter(activity.districtAdapter);
		activity.districtAdapter.notifyDataSetChanged();
		// Each row is a list whose element 0 is used as the area id and element 2 as the display
		// name.
		ArrayList arraylist = (ArrayList) adapterview.getItemAtPosition(i);
		Log.v("", (String) arraylist.get(0) + "," + (String) arraylist.get(1) + ","
				+ (String) arraylist.get(2));
		activity.cityName = (String) arraylist.get(2);
		// While needAutoSelect is set, only the lists and names change; the address text and id
		// stay as they are.
		if (!activity.needAutoSelect) {
			activity.addressText = activity.provinceName + "-" + activity.cityName;
			activity.addressEdit.setText(activity.addressText);
			activity.addressId = (String) arraylist.get(0);
		}
	}
}
