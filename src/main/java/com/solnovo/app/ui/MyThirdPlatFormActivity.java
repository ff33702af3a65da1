/*
 * Shows whether the user's Sina Weibo, QQ and WeChat accounts are bound, and lets a tap on a
 * platform either unbind it or start its authorization. onCreate initializes ShareSDK, binds the
 * views, gets the three Platform objects, and starts a ThirdPlatFormLoaderThread. A tap on a
 * platform's view goes to toggleAuthorization, which calls checkAuthorization to refresh that view
 * and read the platform's state. The ShareSDK callbacks onComplete, onCancel and onError post a
 * Message with code 2, 1 or -1 through UIHandler to handleMessage. On success, handleMessage
 * starts the loader thread again. The loading dialog opened in authorize is closed by
 * checkAuthorization or by the failure and cancel branches.
 */
package com.solnovo.app.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.framework.utils.UIHandler;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.solnovo.app.R;
import com.solnovo.app.net.ApiClient;

import java.util.HashMap;

public class MyThirdPlatFormActivity extends BaseActivity implements
		Handler.Callback, View.OnClickListener, PlatformActionListener {

	private static final String TAG = MyThirdPlatFormActivity.class
			.getSimpleName();

	private int authState = 0;

	 int requestCode = 0x42;
	 int resultCode = -1;

	// ui
	private TextView backView;
	private TextView titleView;

	private CheckedTextView sinaCheckView;

	private CheckedTextView qqCheckView;
	private CheckedTextView wechatCheckView;
	// 平台
	private Platform sinaPlatform;

	private Platform qqPlatform;
	private Platform wechatPlatform;

	// 平台数组
	Platform[] platforms;

	// 回调处理Handler
	Handler handler = new ThirdPlatFormHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs before initPlatforms, so the ShareSDK.getPlatform calls there are made on an
		// initialized SDK.
		ShareSDK.initSDK(this);
		super.setContentView(R.layout.activity_thirdplatform);
		// Views must be bound first: initPlatforms sets the title text and click listeners on
		// these fields and would hit null fields otherwise.
		findViews();
		initPlatforms();
		// Started only after the platforms array and views exist, so the thread can use them.
		new Thread(new ThirdPlatFormLoaderThread(this)).start();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * 获得视图中的各控件
	 */
	private void findViews() {
		backView = (TextView) findViewById(R.id.header_back);
		titleView = (TextView) findViewById(R.id.header_title);
		sinaCheckView = (CheckedTextView) findViewById(R.id.app_plat_sina);
		qqCheckView = (CheckedTextView) findViewById(R.id.app_plat_qzone);
		wechatCheckView = (CheckedTextView) findViewById(R.id.app_plat_weixin);
	}

	/**
	 * 初始化平台和监听
	 */
	private void initPlatforms() {
		titleView.setText("我的第三方平台");

		sinaPlatform = ShareSDK.getPlatform(this, SinaWeibo.NAME);
		qqPlatform = ShareSDK.getPlatform(this, QQ.NAME);
		wechatPlatform = ShareSDK.getPlatform(this, Wechat.NAME);

		// The order is fixed as Sina, QQ, WeChat, for any code that walks this array.
		platforms = new Platform[] { sinaPlatform, qqPlatform, wechatPlatform };

		// 返回键
		backView.setOnClickListener(new ThirdPlatFormLoginClickListener(this));
		sinaCheckView.setOnClickListener(this);
		qqCheckView.setOnClickListener(this);
		wechatCheckView.setOnClickListener(this);
	}

	/**
	 * 检查授权信息
	 * */
	public boolean checkAuthorization(Platform platform) {
		if (platform.isValid()) {
			if (platform.equals(sinaPlatform)) {
				String userName = platform.getDb().getUserName();
				sinaCheckView.setText(userName);
				sinaCheckView.setChecked(true);
				dismissLoadingDialog();
				return true;
			} else if (platform.equals(qqPlatform)) {
				String userName = platform.getDb().getUserName();
				qqCheckView.setText(userName);
				qqCheckView.setChecked(true);
				dismissLoadingDialog();
				return true;
			} else if (platform.equals(wechatPlatform)) {
				String userName = platform.getDb().getUserName();
				wechatCheckView.setText(userName);
				wechatCheckView.setChecked(true);
				dismissLoadingDialog();
				return true;
			}

		} else {
			if (platform.equals(sinaPlatform)) {
				sinaCheckView.setChecked(false);
				sinaCheckView.setText("未授权");
				dismissLoadingDialog();
				return false;
			} else if (platform.equals(qqPlatform)) {
				qqCheckView.setChecked(false);
				qqCheckView.setText("未授权");
				dismissLoadingDialog();
				return false;
			} else if (platform.equals(wechatPlatform)) {
				wechatCheckView.setChecked(false);
				wechatCheckView.setText("未授权");
				dismissLoadingDialog();
				return false;
			}
		}
		// Reached only for a platform that is none of the three fields; it reports unauthorized
		// and changes no view.
		dismissLoadingDialog();
		return false;
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case -1:
			dismissLoadingDialog();
			showToast("授权失败");
			break;
		case 1:
			dismissLoadingDialog();
			showToast("授权取消");
			break;
		case 2:
			showToast("授权成功");
			new Thread(new ThirdPlatFormLoaderThread(this)).start();
			break;
		}
		return false;
	}

	@Override
	public void onClick(View v) {
		// Each platform branch checks the network first; when offline it shows the network error
		// toast and leaves the platform untouched.
		if (v.getId() == R.id.app_plat_sina) {
			// 微博
			if (ApiClient.isNetworkConnected(this)) {
				toggleAuthorization(sinaPlatform);
			} else {
				showToast(getResources().getString(R.string.general_error_neterror));
			}

		} else if (v.getId() == R.id.app_plat_qzone) {
			// qq
			if (ApiClient.isNetworkConnected(this)) {
				toggleAuthorization(qqPlatform);
			} else {
				showToast(getResources().getString(R.string.general_error_neterror));
			}
		} else if (v.getId() == R.id.app_plat_weixin) {
			// 微信
			if (ApiClient.isNetworkConnected(this)) {
				toggleAuthorization(wechatPlatform);
			} else {
				showToast(getResources().getString(R.string.general_error_neterror));
			}
		}

	}

	@Override
	public void onCancel(Platform platform, int action) {
		Message msg = new Message();
		// Code 1 selects the "授权取消" branch of handleMessage; the platform rides along in obj, but
		// handleMessage does not read it.
		msg.what = 1;
		msg.obj = platform;
		UIHandler.sendMessage(msg, this);
	}

	@Override
	public void onComplete(Platform platform, int action,
			HashMap<String, Object> res) {
		Message msg = new Message();
		msg.what = 2;
		msg.obj = platform;
		UIHandler.sendMessage(msg, this);
	}

	@Override
	public void onError(Platform platform, int action, Throwable t) {
		Message msg = new Message();
		msg.what = -1;
		msg.obj = platform;
		UIHandler.sendMessage(msg, this);
		// The trace is printed after the failure message has been posted, so the toast does not
		// depend on it.
		t.printStackTrace();
	}

	/* 授权 */
	private void authorize(Platform platform) {
		// The listener must be set before showUser, so that the result comes back to onComplete,
		// onCancel or onError here.
		platform.setPlatformActionListener(this);
		platform.SSOSetting(true);
		// 获取用户资料
		platform.showUser(null);
		// The dialog opens after the request starts and stays open until handleMessage reports
		// failure or cancel, or until checkAuthorization runs.
		showLoadingDialog(this, "开始授权..");
	}

	// 已授权则取消授权并刷新，否则发起授权
	private void toggleAuthorization(Platform platform) {
		if (checkAuthorization(platform)) {

			// These branches compare by identity, while checkAuthorization uses equals; callers
			// pass the same field objects, so both tests match.
			if (platform == sinaPlatform) {
				sinaPlatform.removeAccount();
			} else if (platform == qqPlatform) {
				qqPlatform.removeAccount();
			} else if (platform == wechatPlatform) {
				wechatPlatform.removeAccount();
			}

			new Thread(new ThirdPlatFormLoaderThread(this)).start();
		} else {
			authorize(platform);
		}

	}
}
