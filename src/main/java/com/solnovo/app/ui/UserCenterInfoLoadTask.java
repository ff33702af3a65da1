/*
 * Loads the user profile through the application context and fills the user center screen with it.
 * doInBackground asks AppContext.fetchUserInfo for params[0]; an ApiException is sent to
 * uploadHandler as message -1 and leaves the result null. onPostExecute then shows the fields and
 * copies them into the screen's own fields. A failed reply shows its error in view state 3, and a
 * null result only switches to state 3.
 */
package com.solnovo.app.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Message;
import android.text.Html;
import android.view.View;

import com.solnovo.app.ApiException;
import com.solnovo.app.AppContext;
import com.solnovo.app.R;
import com.solnovo.app.model.ParamNames;
import com.solnovo.app.model.UserInfo;
import com.solnovo.app.model.UserRoles;

// 异步获取用户信息的方法
class UserCenterInfoLoadTask extends
		AsyncTask<ParamNames, Integer, UserInfo> {

	final UserCenterInfoSee host;

	UserCenterInfoLoadTask(UserCenterInfoSee activity) {
		host = activity;
	}

	@Override
	protected void onPreExecute() {
	}

	protected UserInfo loadUserCenterInfo(ParamNames... params) {
		UserInfo info = null;
		try {
			AppContext m = (AppContext) host.getApplication();
			info = m.fetchUserInfo(params[0]);
		} catch (ApiException aex) {
			Message msgFavorite = new Message();
			msgFavorite.what = -1;
			msgFavorite.obj = aex;
			host.uploadHandler.sendMessage(msgFavorite);
		}
		return info;
	}

	protected void showUserCenterInfo(UserInfo info) {
		if (host.isFinishing()) {
			return;
		}
		if (info != null) {
			if (info.isSuccess()) {
				host.usernameView.setText(info.getUserName());
				// lvSuoNumContainer and introContainer are shown only when the user kind equals
				// UserRoles.roleLawyer; every other kind hides them.
				if (info.getUserKind().equals(UserRoles.roleLawyer)) {
					host.lvSuoNumContainer.setVisibility(View.VISIBLE);
					host.introContainer.setVisibility(View.VISIBLE);
				} else {
					host.lvSuoNumContainer.setVisibility(View.GONE);
					host.introContainer.setVisibility(View.GONE);
				}
				host.addressView.setText(info.getAreaName());
				host.phoneView.setText(info.getMTel());
				host.weChatView.setText(info.getWeiXin());
				host.qqView.setText(info.getQq());
				host.emailView.setText(info.getEmail());
				host.lvSuoNumView.setText(info.getZhiYeNo());
				host.lvSuoNameView.setText(info.getLvSuoName());
				host.goodAtView.setText(info.getLingYu());
				String content = info.getShuoMing();
				// The introduction arrives as HTML. The view shows the rendered text, while the
				// raw string is kept in the introduction field.
				CharSequence text = Html.fromHtml(content);
				host.introView.setText(text);
				host.imageLoader.displayImage(info.getAvatarUrl(),
						host.avatarImage, host.displayOptions);
				// resumeLocked is set after each successful load, and UserCenterInfoHandler clears
				// it after a save completes.
				host.resumeLocked = true;
				host.setViewState(2);
				// This runs only after an avatar save. The new URL is written to the stored user
				// info and announced by broadcast, then the flag is reset so later loads skip this
				// step.
				if (host.avatarChanged == true) {
					host.appContext.getUserInfo()
							.setAvatarUrl(info.getAvatarUrl());
					host.appContext.saveUserInfo();
					Intent intent2 = new Intent(
							"com.solnovo.message.updateuserimg");
					host.sendBroadcast(intent2);
					host.avatarChanged = false;
				}
				host.nickname = info.getUserName();
				host.address = info.getAreaName();
				host.phone = info.getMTel();
				host.weChat = info.getWeiXin();
				host.qq = info.getQq();
				host.email = info.getEmail();
				host.zhiYeNo = info.getZhiYeNo();
				host.lvSuoName = info.getLvSuoName();
				host.lingYu = info.getLingYu();
				host.introduction = content;
				host.certified = false;
				// certified is true only when getRenZheng is exactly "1"; any other value leaves
				// it false.
				if (info.getRenZheng().equals("1")) {
					host.certified = true;
				}
				host.appContext.saveUserInfo();
			} else {
				host.setViewState(3);
				host.showStatus(
						2,
						host.getResources().getString(R.string.notification),
						info.getErr());
			}
		} else {
			host.setViewState(3);
		}

		super.onPostExecute(info);
	}

	@Override
	protected UserInfo doInBackground(ParamNames... params) {
		return loadUserCenterInfo(params);
	}

	@Override
	protected void onPostExecute(UserInfo info) {
		showUserCenterInfo(info);
	}
}
