/*
 * Opens BusinessMarketAssestsDetail for a tapped row, passing the item's id as the string extra
 * "ID".
 */
package com.solnovo.app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.solnovo.app.model.BadCaseDetail;

class SellAssestsItemClickListener implements AdapterView.OnItemClickListener{
	final MySellAssestsActivity activity;
	SellAssestsItemClickListener(MySellAssestsActivity activity){
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Rows must be BadCaseDetail objects; a null id throws on toString.
		BadCaseDetail item = (BadCaseDetail) parent.getItemAtPosition(position);
		Intent intent = new Intent(activity, BusinessMarketAssestsDetail.class);
		intent.putExtra("ID", item.getId().toString());
		activity.startActivity(intent);
	}

}
