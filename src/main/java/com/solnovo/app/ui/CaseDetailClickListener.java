/*
 * Click handler that retries loading a case on the detail screen. When offline it shows status
 * preset 0, and when caseId is null or empty it shows a notification, both in view state 3.
 * Otherwise it starts loadCase and switches the view to state 1.
 */
package com.solnovo.app.ui;

import android.view.View;

import com.solnovo.app.R;
import com.solnovo.app.net.ApiClient;

class CaseDetailClickListener implements View.OnClickListener {

	final ActualCousnseCaseDetail host;

	CaseDetailClickListener(ActualCousnseCaseDetail detail) {
		host = detail;
	}

	@Override
	public void onClick(View v) {
		if (!ApiClient.isNetworkConnected(host)) {
			host.setViewState(3);
			host.showStatusPreset(0);
		} else if (host.caseId == null || host.caseId.equals("")) {
			host.setViewState(3);
			host.showStatus(
					2,
					host.getResources().getString(R.string.notification),
					host.getResources().getString(R.string.no_userid_error));
		} else {
			// caseId must hold digits at this point, because parseInt throws NumberFormatException
			// on any other non-empty text.
			host.loadCase(Integer.parseInt(host.caseId));
			host.setViewState(1);
		}
	}
}
