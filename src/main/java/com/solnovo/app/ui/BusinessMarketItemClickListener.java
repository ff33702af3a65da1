/*
 * Picks an area in one step: the tapped item's element 0 becomes the activity's areaId, element 2
 * its displayed label, and the popup closes. Unlike the two-level listener, it never opens a
 * sub-list.
 */
package com.solnovo.app.ui;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import java.util.ArrayList;

class BusinessMarketItemClickListener implements OnItemClickListener{
	final BusinessMarketAssignAssests assests;
	
	BusinessMarketItemClickListener(BusinessMarketAssignAssests activity){
		assests = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Items must be lists of at least three strings; element 1 is read only for the log line.
		@SuppressWarnings("unchecked")
		ArrayList<String> area = (ArrayList<String>)parent.getItemAtPosition(position);
		Log.v("", area.get(0)+","+area.get(1)+","+area.get(2));
		assests.areaPopup.dismiss();
		assests.areaId = area.get(0);
		assests.areaText.setText( area.get(2));
	}
}
