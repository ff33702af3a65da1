/*
 * Toggles a sub-area's checkbox on tap and keeps the shared selectedAreas list and the search
 * input in step with it. Selecting is refused with a toast once 10 entries are held. Unselecting
 * toasts and stops if the row's list is not found in selectedAreas.
 */
package com.solnovo.app.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import com.solnovo.app.R;

import java.util.ArrayList;

// 擅长领域列表项被点击时切换选中状态，最多选择10个
class GoodAtAreaItemClickListener implements AdapterView.OnItemClickListener {

	final UserGoodAtAreaActivity host;

	GoodAtAreaItemClickListener(UserGoodAtAreaActivity activity) {
		host = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkable_item_checkbox);
		if (checkBox.isChecked()) {
			// Each row item is a list of strings; its index 2 holds the text that is joined into
			// the search input.
			ArrayList<String> wrappedArray = (ArrayList<String>) parent
					.getItemAtPosition(position);
			if (!host.selectedAreas.contains(wrappedArray)) {
				host.showToast("获取已选择列表失败");
				return;
			}
			boolean results = host.selectedAreas.remove(wrappedArray);
			if (!results) {
				host.showToast("获取已选择列表失败");
				return;
			}
			checkBox.setChecked(false);
			// remove it
			String areaNames = "";
			// Rebuilds the text from the remaining selection, separated by commas. For example,
			// entries A and B give "A,B", and no entries give an empty string.
			for (int i = 0; i < host.selectedAreas.size(); i++) {
				if (i >= 1) {
					areaNames += ",";
				}
				areaNames += host.selectedAreas.get(i).get(2);
			}
			host.searchInput.setText(areaNames);
		} else {
			if (host.selectedAreas.size() >= 10) {
				host.showToast("最多只能选择10个领域");
				return;
			} else {
				ArrayList<String> wrappedArray = (ArrayList<String>) parent
						.getItemAtPosition(position);
				host.selectedAreas.add(wrappedArray);
				// select it
				checkBox.setChecked(true);
				String areaNames = "";
				for (int i = 0; i < host.selectedAreas.size(); i++) {
					if (i >= 1) {
						areaNames += ",";
					}
					areaNames += host.selectedAreas.get(i).get(2);
				}
				host.searchInput.setText(areaNames);
			}
		}
	}
}
