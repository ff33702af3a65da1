/*
 * Click handler that reloads user info. When offline it shows status preset 0, and a null or empty
 * userId shows a notification. Otherwise loadUserInfo starts and the view moves to state 1.
 */
package com.solnovo.app.ui;

import android.view.View;

import com.solnovo.app.R;
import com.solnovo.app.net.ApiClient;

// 重新加载用户信息
class UploadButtonClickListener implements View.OnClickListener {

	final UserCenterInfoSee host;

	UploadButtonClickListener(UserCenterInfoSee activity) {
		host = activity;
	}

	@Override
	public void onClick(View v) {
		if (!ApiClient.isNetworkConnected(host)) {
			host.setViewState(3);
			host.showStatusPreset(0);
		} else if (host.userId == null || host.userId.equals("")) {
			host.setViewState(3);
			host.showStatus(
					2,
					host.getResources().getString(R.string.notification),
					host.getResources().getString(R.string.no_userid_error));
		} else {
			host.loadUserInfo(host.userId);
			host.setViewState(1);
		}
	}
}
