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
		String s = (new StringBuilder(String.valueOf((String) arraylist.get(0)))).append(",")
				.append((String) arraylist.get(1)).append(",")
				.append((String) arraylist.get(2)).toString();
		Log.v("", s);
		activity.districtName = (String) arraylist.get(2);
		if (!activity.needAutoSelect) {
			StringBuilder stringbuilder = new StringBuilder(
					String.valueOf(activity.provinceName));
			activity.addressText = stringbuilder.append("-")
					.append(activity.cityName).append("-")
					.append(activity.districtName).toString();
			activity.addressEdit.setText(activity.addressText);
			activity.addressId = (String) arraylist.get(0);
		}
	}
}
