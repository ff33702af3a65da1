/*
 * Shows the logged-in user's name and avatar, read from AppContext, and routes taps to the info
 * screen, the password screen, the avatar screen, logout and back. The name and avatar are set
 * once in onCreate. The receiver registered there is unregistered in onDestroy, so the broadcast
 * subscription lasts exactly as long as the activity. Logout is not sent directly: confirmLogout
 * first builds the token request and hands it to LogoutConfirmListener, which is attached to the
 * dialog's confirm button.
 */
package com.solnovo.app.ui;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.solnovo.app.AppContext;
import com.solnovo.app.AppManager;
import com.solnovo.app.R;
import com.solnovo.app.model.ParamNames;
import com.solnovo.app.model.UserInfo;
import com.solnovo.app.widget.ConfirmDialog;

import java.util.HashMap;

/**
 * 个人中心（登录后进入）：头像和用户名，查看资料、修改密码、退出登录。
 * 资料修改后广播 com.solnovo.message.updateuserimg，由 UserUpdateReceiver 刷新头像和名字。
 */
public class UserCenterActivity extends BaseActivity implements View.OnClickListener {

	AppContext appContext;
	Handler handler = new UserCenterHandler(this);
	ConfirmDialog confirmDialog;
	ImageLoader imageLoader;
	DisplayImageOptions imageOptions;
	ImageView avatarView;
	TextView nameText;
	private UserUpdateReceiver receiver;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_center);
		appContext = (AppContext) getApplicationContext();
		imageLoader = appContext.imageLoader;
		imageOptions = appContext.displayOptions;
		((TextView) findViewById(R.id.title)).setText(R.string.usercenter_txt);
		avatarView = (ImageView) findViewById(R.id.user_avatar);
		nameText = (TextView) findViewById(R.id.user_name);
		// This requires a logged-in user, because the result of getUserInfo is dereferenced
		// without a check.
		UserInfo user = appContext.getUserInfo();
		nameText.setText(user.getUserName());
		imageLoader.displayImage(user.getAvatarUrl(), avatarView, imageOptions);
		avatarView.setOnClickListener(this);
		findViewById(R.id.backLeft).setOnClickListener(this);
		findViewById(R.id.user_edit_info).setOnClickListener(this);
		findViewById(R.id.user_edit_pwd).setOnClickListener(this);
		findViewById(R.id.user_logout).setOnClickListener(this);
		receiver = new UserUpdateReceiver(this);
		// Every registration here is matched by the unregisterReceiver call in onDestroy.
		registerReceiver(receiver, new IntentFilter("com.solnovo.message.updateuserimg"));
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(receiver);
		super.onDestroy();
	}

	private void confirmLogout() {
		ParamNames names = new ParamNames();
		HashMap params = new HashMap();
		params.put(names.getToken(), appContext.getToken());
		// Only the token is sent. The request is built before the dialog exists, so the confirm
		// listener receives it ready to use.
		names.setParams(params);
		confirmDialog = ConfirmDialog.create(this, getString(R.string.usercenter_logout_txt),
				getString(R.string.usercenter_logout_message1), "取消", new DialogDismissListener(this),
				getString(R.string.usercenter_logout_ensure), new LogoutConfirmListener(this, names));
		confirmDialog.setOnKeyListener(new UserCenterBackKeyListener(this));
		confirmDialog.show();
	}

	@Override
	public void onClick(View v) {
		// The user is read again on each tap, so the extras carry whatever user AppContext holds
		// at that moment.
		UserInfo user = appContext.getUserInfo();
		Intent intent;
		switch (v.getId()) {
		case R.id.user_edit_info:
			intent = new Intent(this, UserCenterInfoSee.class);
			intent.putExtra("UserID", user.getUserId());
			intent.putExtra("UserKind", user.getUserKind());
			startActivity(intent);
			break;
		case R.id.user_edit_pwd:
			intent = new Intent(this, UserPwdAlterActivity.class);
			intent.putExtra("UserToken", appContext.getToken());
			intent.putExtra("UserID", user.getUserId());
			startActivity(intent);
			break;
		case R.id.user_avatar:
			startActivity(new Intent(this, UserPhotoAlterActivity.class));
			break;
		case R.id.user_logout:
			confirmLogout();
			break;
		case R.id.backLeft:
			AppManager.getInstance().finishActivity(this);
			break;
		}
	}
}
