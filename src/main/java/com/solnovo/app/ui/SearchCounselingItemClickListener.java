package com.solnovo.app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.solnovo.app.model.UserProfile;

/**
 * The extras are read from UserProfile fields: avatar (FilePath) is sent as "id", id as "realId"
 * and zip code (ReplyShu) as "replaycount".
 */
class SearchCounselingItemClickListener implements AdapterView.OnItemClickListener {
	final MyhomePageSearchActivity activity;
	
	SearchCounselingItemClickListener(MyhomePageSearchActivity act) {
		activity = act;
	}
	
	/**
	 * The parent's getItemAtPosition counts header rows, so arg2 maps to the right item; items
	 * must be UserProfile.
	 */
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		UserProfile user = (UserProfile) arg0.getItemAtPosition(arg2);
		
		String id = user.getAvatar();
		String replaycount = user.getZipCode();
		
		// The detail screen gets the avatar field as "id" and the real id separately as "realId".
		Intent intent = new Intent(activity, LegalcounselingDetailActivity.class);
		intent.putExtra("id", id);
		intent.putExtra("realId", user.getId());
		intent.putExtra("replaycount", replaycount);
		activity.startActivity(intent);
	}
	
	
}
