/*
 * Shows either the login and register block or the logged-in block with name and avatar, and turns
 * each entry tap into an Activity start. onCreateView caches the views and wires every entry to
 * onClick. onResume runs after it and re-reads the login state from AppContext each time the tab
 * is shown, so a login or logout made in another screen appears on return.
 */
package com.solnovo.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnovo.app.AppContext;
import com.solnovo.app.R;
import com.solnovo.app.ui.LoginActivity;
import com.solnovo.app.ui.MyAdviseReplyActivity;
import com.solnovo.app.ui.MyConsultAskActivity;
import com.solnovo.app.ui.MySellAssestsActivity;
import com.solnovo.app.ui.MySubmitCaseActivity;
import com.solnovo.app.ui.RegisterActivity;
import com.solnovo.app.ui.SettingActivity;
import com.solnovo.app.ui.UserCenterActivity;

/**
 * 第五个标签"我的"：未登录时给出登录和注册入口；已登录时显示用户名和头像（进入个人中心）
 * 以及"我的"各页面入口。登录状态在 onResume 里重新读取。
 */
public class UserCenterFragment extends Fragment implements View.OnClickListener {

	private AppContext appContext;
	private View loggedOutView;
	private View loggedInView;
	private ImageView avatarView;
	private TextView nameText;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Kept for onResume, which needs it for the login state, user info and the shared image
		// loader.
		appContext = (AppContext) getActivity().getApplicationContext();
		View view = inflater.inflate(R.layout.fragment_user_center, container, false);
		((TextView) view.findViewById(R.id.title)).setText(getResources().getStringArray(R.array.main_tabnames)[4]);
		loggedOutView = view.findViewById(R.id.user_logged_out);
		loggedInView = view.findViewById(R.id.user_logged_in);
		avatarView = (ImageView) view.findViewById(R.id.user_avatar);
		nameText = (TextView) view.findViewById(R.id.user_name);
		// Every id listed here has a case in onClick, and each case maps to one Activity.
		int[] entries = { R.id.user_login, R.id.user_register, R.id.user_info, R.id.my_consult,
				R.id.my_case, R.id.my_assets, R.id.my_reply, R.id.my_setting };
		for (int id : entries) {
			view.findViewById(id).setOnClickListener(this);
		}
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		boolean loggedIn = appContext.isLoggedIn();
		loggedOutView.setVisibility(loggedIn ? View.GONE : View.VISIBLE);
		loggedInView.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
		// Name and avatar are refreshed only while logged in, because the block holding them is
		// gone otherwise.
		if (loggedIn) {
			nameText.setText(appContext.getUserInfo().getUserName());
			appContext.imageLoader.displayImage(appContext.getUserInfo().getAvatarUrl(), avatarView,
					appContext.displayOptions);
		}
	}

	@Override
	public void onClick(View v) {
		// Each id registered in onCreateView sets target, so the Intent below always names a
		// screen.
		Class target = null;
		switch (v.getId()) {
		case R.id.user_login:
			target = LoginActivity.class;
			break;
		case R.id.user_register:
			target = RegisterActivity.class;
			break;
		case R.id.user_info:
			target = UserCenterActivity.class;
			break;
		case R.id.my_consult:
			target = MyConsultAskActivity.class;
			break;
		case R.id.my_case:
			target = MySubmitCaseActivity.class;
			break;
		case R.id.my_assets:
			target = MySellAssestsActivity.class;
			break;
		case R.id.my_reply:
			target = MyAdviseReplyActivity.class;
			break;
		case R.id.my_setting:
			target = SettingActivity.class;
			break;
		}
		startActivity(new Intent(getActivity(), target));
	}
}
