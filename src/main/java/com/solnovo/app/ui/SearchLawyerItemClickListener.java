/*
 * Opens OnlineLawyerDetailActivity for a tapped lawyer row on the search screen, sending the row's
 * ArticleInfo id as "Id"; it does what BestLawyerItemClickListener does but sets the target class
 * after the extra.
 */
package com.solnovo.app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.solnovo.app.model.ArticleInfo;

class SearchLawyerItemClickListener implements AdapterView.OnItemClickListener {
	final MyhomePageSearchActivity activity;
	
	SearchLawyerItemClickListener(MyhomePageSearchActivity act) {
		activity = act;
	}
	
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		Intent intent = new Intent();
		
		ArticleInfo item;
		
		item = (ArticleInfo) arg0.getItemAtPosition(arg2);
		intent.putExtra("Id", item.getId());
		intent.setClass(activity, OnlineLawyerDetailActivity.class);
		activity.startActivity(intent);
		
	}
}
