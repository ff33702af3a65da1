/*
 * Handles taps in the two-level area popup. Position indexes the activity's areaData. A row whose
 * getCities list is empty is taken as the final choice and closes the popup. Any other row is
 * highlighted, and the popup is refilled with that row's cities.
 */
package com.solnovo.app.ui;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import java.util.ArrayList;

class BusinessMarketAssignItemClickListener implements OnItemClickListener{
	/**
	 * Activity whose areaData, areaPopup, areaId and areaText this listener reads and writes.
	 */
	final BusinessMarketAssignAssests assests;

	BusinessMarketAssignItemClickListener(BusinessMarketAssignAssests activity){
		assests = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if(assests.areaData.getCities(position).size()==0){
			// Each item must hold at least three strings, or get throws IndexOutOfBoundsException.
			// Element 0 becomes areaId and element 2 the label; element 1 is only logged.
			@SuppressWarnings("unchecked")
			ArrayList<String> area = (ArrayList<String>)parent.getItemAtPosition(position);
			Log.v("", area.get(0)+","+area.get(1)+","+area.get(2));
			assests.areaPopup.dismiss();
			assests.areaId = area.get(0);
			assests.areaText.setText( area.get(2));
			return;
		}
		// For a non-empty row, the adapter first marks it selected and redraws, then setData swaps
		// the list to the child cities.
		assests.areaPopup.getCurrentAdapter().setSelectedPosition(position);
		assests.areaPopup.getCurrentAdapter().notifyDataSetChanged();
		assests.areaPopup.setData(assests.areaData.getCities(position));
	}
}
