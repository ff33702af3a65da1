/*
 * Retries loading a counseling question on click. With a non-empty counselingId it sets view state
 * 1 and starts a pull-to-refresh; otherwise it sets state 3 and shows status 2 with the not-found
 * and retry strings.
 */
package com.solnovo.app.ui;

import android.view.View;

import com.solnovo.app.R;

class LegalcounselingDetailClickListener implements
		android.view.View.OnClickListener {
	final LegalcounselingDetailActivity activity;

	LegalcounselingDetailClickListener(LegalcounselingDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.counselingId != null && !activity.counselingId.equals("")) {
			activity.setViewState(1);
			activity.listView.setRefreshing();
		} else {
			activity.setViewState(3);
			activity.showStatus(
					2,
					activity.getResources().getString(
							R.string.article_not_found), activity
							.getResources().getString(R.string.please_retry));
		}
	}
}
