/*
 * Handles a pick in the type list: stores the position as selectedType, shows that entry's
 * "selectType" text in filterText and closes the popup.
 */
package com.solnovo.app.ui;

import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

class SearchTypeSelectListener implements AdapterView.OnItemClickListener {
	final MyhomePageSearchActivity activity;
	
	SearchTypeSelectListener(MyhomePageSearchActivity act) {
		activity = act;
	}
	
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		Map<String, String> typeMap = (Map<String, String>) activity.typeList.get(arg2);
		activity.selectedType = arg2;
		activity.filterText.setText(typeMap.get("selectType"));
		activity.popupWindow.dismiss();
		// View state 6 is applied only when the pick differs from searchType, so picking the
		// current type again leaves the view state unchanged.
		if (activity.selectedType != activity.searchType)
			activity.setViewState(6);
	}

}
