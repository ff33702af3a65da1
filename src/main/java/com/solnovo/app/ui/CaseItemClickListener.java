/*
 * Opens ActualCousnseCaseDetail for a tapped row of the MySubmitCaseActivity list, sending the
 * CaseDetail's id and user id as the "Id" and "UserId" extras.
 */
package com.solnovo.app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.solnovo.app.model.CaseDetail;

class CaseItemClickListener implements AdapterView.OnItemClickListener {

	final MySubmitCaseActivity activity;
	
	CaseItemClickListener(MySubmitCaseActivity act) {
		activity = act;
	}
	
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// Rows are assumed to hold CaseDetail objects; any other item type throws
		// ClassCastException.
		CaseDetail detail = (CaseDetail) arg0.getItemAtPosition(arg2);
		
		Intent intent = new Intent(activity, ActualCousnseCaseDetail.class);
		intent.putExtra("Id", detail.getId());
		intent.putExtra("UserId", detail.getUserId());
		activity.startActivity(intent);
	}

}
