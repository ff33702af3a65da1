/*
 * Opens OnlineLawyerDetailActivity for a tapped row of the best-lawyer list, sending the row's
 * ArticleInfo id as the "Id" extra.
 */
package com.solnovo.app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.solnovo.app.model.ArticleInfo;

class BestLawyerItemClickListener implements AdapterView.OnItemClickListener {
	final MyhomePageBestLawyerActivity activity;
	
	BestLawyerItemClickListener(MyhomePageBestLawyerActivity act) {
		activity = act;
	}
	
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// The cast assumes every row holds an ArticleInfo; any other item type throws
		// ClassCastException.
		ArticleInfo article = (ArticleInfo) arg0.getItemAtPosition(arg2);
		Intent intent = new Intent(activity, OnlineLawyerDetailActivity.class);
		intent.putExtra("Id", article.getId());
		activity.startActivity(intent);
	}

}
