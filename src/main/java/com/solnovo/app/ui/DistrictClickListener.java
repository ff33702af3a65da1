/*
 * Handles a tap on a district: highlights it, records its name and, unless auto-selection is
 * running, writes the full province-city-district address and the district's id.
 */
package com.solnovo.app.ui;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

class DistrictClickListener implements AdapterView.OnItemClickListener {
	final UserAddressEditActivity activity;

	DistrictClickListener(UserAddressEditActivity useraddresseditactivity) {
		activity = useraddresseditactivity;
	}

	public void onItemClick(AdapterView adapterview, View view, int i, long l) {
		activity.districtAdapter.setSelectedPosition(i);
		activity.districtAdapter.notifyDataSetChanged();
		ArrayList arraylist = (ArrayList) adapterview.getItemAtPosition(i);
		Log.v("", (String) arraylist.get(0) + "," + (String) arraylist.get(1) + ","
				+ (String) arraylist.get(2));
		activity.districtName = (String) arraylist.get(2);
		if (!activity.needAutoSelect) {
			// With province A, city B and district C the text is A-B-C, and element 0 of the
			// district row replaces any id stored by the province or city listener.
			activity.addressText = activity.provinceName + "-" + activity.cityName + "-"
					+ activity.districtName;
			activity.addressEdit.setText(activity.addressText);
			activity.addressId = (String) arraylist.get(0);
		}
	}
}
