package com.solnovo.app.ui;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.solnovo.app.adapter.SelectableAdapter;

import java.util.ArrayList;

class ProvinceClickListener implements AdapterView.OnItemClickListener {
	final UserAddressEditActivity activity;

	ProvinceClickListener(UserAddressEditActivity useraddresseditactivity) {
		activity = useraddresseditactivity;
	}

	public void onItemClick(AdapterView adapterview, View view, int i, long l) {
		activity.provinceAdapter.setSelectedPosition(i);
		activity.provinceAdapter.notifyDataSetChanged();
		// The cities of the tapped province replace the city list.
		activity.cityData = activity.areaLoader.getCities(i);
		activity.cityAdapter = new SelectableAdapter(
				activity.cityData,
				activity,
				activity.normalColor,
				activity.selectedColor);
		activity.cityListView.setAdapter(activity.cityAdapter);
		activity.cityAdapter.notifyDataSetChanged();
		// provinceIndex changes only when the province has cities; CityClickListener reads it to
		// fetch districts.
		if (activity.cityData.size() > 0) {
			activity.provinceIndex = i;
			// If the first city has districts, a simulated click on it fills the district list
			// through CityClickListener. Otherwise the district list is emptied.
			if (activity.areaLoader.getDistricts(i, 0).size() > 0) {
				View view1 = activity.cityListView.getAdapter().getView(0,
						null, null);
				long l1 = activity.cityListView.getItemIdAtPosition(0);
				activity.cityListView.performItemClick(view1, 0, l1);
			} else {
				activity.districtData.clear();
				activity.districtAdapter = new SelectableAdapter(
						activity.districtData, activity, activity.normalColor,
						activity.selectedColor);
				activity.districtListView.setAdapter(activity.districtAdapter);
				activity.districtAdapter.notifyDataSetChanged();
			}
		} else {
			activity.districtData.clear();
			activity.districtAdapter = new SelectableAdapter(
					activity.districtData, activity, activity.normalColor,
					activity.selectedColor);
			activity.districtListView.setAdapter(activity.districtAdapter);
			activity.districtAdapter.notifyDataSetChanged();
		}
		ArrayList arraylist = (ArrayList) adapterview.getItemAtPosition(i);
		String s = (new StringBuilder(String.valueOf((String) arraylist.get(0))))
				.append(",").append((String) arraylist.get(1)).append(",")
				.append((String) arraylist.get(2)).toString();
		Log.v("", s);
		activity.provinceName = (String) arraylist.get(2);
		// Without needAutoSelect, the address resets to the province name alone and the id to the
		// province's id.
		if (!activity.needAutoSelect) {
			activity.addressText = activity.provinceName;
			activity.addressEdit.setText(activity.addressText);
			activity.addressId = (String) arraylist.get(0);
		}
	}
}
