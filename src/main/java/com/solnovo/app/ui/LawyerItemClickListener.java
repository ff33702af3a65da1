/*
 * Opens OnlineLawyerDetailActivity for a tapped row of the lawyer list and passes the row's
 * ArticleInfo id as the extra "Id".
 */
package com.solnovo.app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.solnovo.app.model.ArticleInfo;

class LawyerItemClickListener implements AdapterView.OnItemClickListener {
	final LegalcounselingSelectOnlinelawyer activity;

	LawyerItemClickListener(LegalcounselingSelectOnlinelawyer activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		Intent it = new Intent();
		// The adapter's rows must be ArticleInfo objects, or this cast throws ClassCastException.
		ArticleInfo lawyer = (ArticleInfo) parent.getItemAtPosition(position);

		it.putExtra("Id", lawyer.getId());
		it.setClass(activity, OnlineLawyerDetailActivity.class);
		activity.startActivity(it);
	}
}
