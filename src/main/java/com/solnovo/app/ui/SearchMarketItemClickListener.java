/*
 * Logged-in users tapping a row open BusinessMarketAssestsDetail with the BadCaseDetail id as a
 * string "ID" extra. Logged-out users go to LoginActivity with "publish" set to "null" and see a
 * login prompt toast.
 */
package com.solnovo.app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.solnovo.app.model.BadCaseDetail;

class SearchMarketItemClickListener implements AdapterView.OnItemClickListener {
	final MyhomePageSearchActivity activity;
	
	SearchMarketItemClickListener(MyhomePageSearchActivity act) {
		activity = act;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		if (activity.appContext.isLoggedIn()) {
			BadCaseDetail badCase = (BadCaseDetail) arg0.getItemAtPosition(arg2);
			Intent intent = new Intent(activity, BusinessMarketAssestsDetail.class);
			// getId() must be non-null for toString; the key here is "ID", not the "Id" used by
			// the other detail screens.
			intent.putExtra("ID", badCase.getId().toString());
			activity.startActivity(intent);
		} else {
			Intent intent = new Intent(activity, LoginActivity.class);
			intent.putExtra("publish", "null");
			activity.startActivity(intent);
			Toast.makeText(activity, "请先登录", Toast.LENGTH_SHORT).show();
		}
	}
	
}
