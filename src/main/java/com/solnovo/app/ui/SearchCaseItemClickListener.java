/*
 * Gates case details behind login and user kind. Logged-out users are sent to LoginActivity with a
 * "publish" extra of "null" and a login prompt toast. Users whose kind equals "公众用户" get a toast
 * and stay on this screen, and everyone else opens ActualCousnseCaseDetail with the row's
 * CaseDetail id.
 */
package com.solnovo.app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.solnovo.app.model.CaseDetail;

class SearchCaseItemClickListener implements AdapterView.OnItemClickListener {
	final MyhomePageSearchActivity activity;
	
	SearchCaseItemClickListener(MyhomePageSearchActivity act) {
		activity = act;
	}
	
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		if (activity.appContext.isLoggedIn()) {
			// getUserInfo and getUserKind must be non-null when logged in, or this throws.
			if(activity.appContext.getUserInfo().getUserKind().equals("公众用户")) {
				Toast.makeText(activity, "只有律师才能查看案件详情", Toast.LENGTH_SHORT).show();
				// Returning here skips the row lookup, so no detail screen opens for this user
				// kind.
				return;
			}
			
			CaseDetail caseDetail = (CaseDetail) arg0.getItemAtPosition(arg2);
			Intent intent = new Intent(activity, ActualCousnseCaseDetail.class);
			intent.putExtra("Id", caseDetail.getId());
			activity.startActivity(intent);
		} else {
			Intent intent = new Intent(activity, LoginActivity.class);
			intent.putExtra("publish", "null");
			activity.startActivity(intent);
			Toast.makeText(activity, "请先登录", Toast.LENGTH_SHORT).show();
		}
	}
}
