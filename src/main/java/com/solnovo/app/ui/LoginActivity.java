/*
 * Sign-in screen that logs a user in either with an account and password or through a QQ, WeChat
 * or Sina Weibo account handled by ShareSDK. A password login builds a parameter map and runs
 * LoginTask when the network is up. A platform login first makes sure the SDK platform holds a
 * user id and token, authorizing through the SDK if it does not, and then runs OAuthLoginTask with
 * those values. SDK callbacks are forwarded through UIHandler as Messages to handleMessage, which
 * closes the loading dialog and, on success, starts the platform login. ShareSDK is started in
 * onCreate and stopped in onDestroy, so platform calls belong between the two.
 */
package com.solnovo.app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.framework.utils.UIHandler;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.solnovo.app.AppContext;
import com.solnovo.app.AppManager;
import com.solnovo.app.R;
import com.solnovo.app.model.ApiActions;
import com.solnovo.app.model.ParamNames;
import com.solnovo.app.util.JsonConverter;
import com.solnovo.app.widget.LoadingDialog;

import java.util.HashMap;

public class LoginActivity extends BaseActivity implements Handler.Callback,
		TextWatcher, View.OnClickListener, PlatformActionListener {

	private TextView titleText;
	private TextView registerLink;
	private TextView backButton;
	private ImageView qqLoginButton;
	private ImageView weiboLoginButton;
	private ImageView wechatLoginButton;

	private EditText accountInput;
	private EditText passwordInput;
	private TextView forgetPwdLink;
	private ImageView clearButton;
	AppContext appContext;
	String publishFrom;
	/**
	 * Platform type strings that are sent to the server as the platform key, and kept in authType
	 * while an authorization runs.
	 */
	private static String sinaType = "sina";
	private static String qqType = "qq";
	private static String weixinType = "weixin";
	/** The type of the platform whose authorization runs (qq, weixin or sina). */
	private String authType;
	int errorWhat = 0;
	LoadingDialog loadingDialog;
	Handler handler = new LoginHandler(this);
	private DialogInterface.OnKeyListener dialogKeyListener = new LoginBackKeyListener(this);
	private String userId;
	private String token;
	private String userName;
	private JsonConverter jsonConverter;

	/** 授权成功 */
	private static final int MSG_AUTH_COMPLETE = 11;
	/** 取消授权 */
	private static final int MSG_AUTH_CANCEL = 12;
	/** 授权出现异常 */
	private static final int MSG_AUTH_ERROR = 13;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The SDK is started before the views are built so the platform buttons can reach it.
		ShareSDK.initSDK(this);
		setContentView(R.layout.login_main);
		initViews();
		initData();
	}

	@Override
	protected void onDestroy() {
		if (appContext != null) {
			appContext = null;
		}
		// Matches the initSDK call in onCreate.
		ShareSDK.stopSDK(this);
		super.onDestroy();
	}

	private void authorizePlatform(Platform platform, String type) {
		// A platform that already holds a valid authorization is reused: its stored user id, token
		// and user name are copied into the fields, and the server login is sent right away only
		// if the id and token are both non-empty.
		if (platform.isValid()) {
			userId = platform.getDb().getUserId();
			token = platform.getDb().getToken();
			userName = platform.getDb().getUserName();
			if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(token)) {
				this.loginWithPlatform(type);
				return;
			}
		} else {
			// Otherwise the activity listens for the SDK result, saves the type for handleMessage,
			// allows single sign-on through the platform's own app, and asks for the user info,
			// which starts authorization; the loading dialog stays up until a callback message
			// closes it.
			platform.setPlatformActionListener(this);
			authType = type;
			platform.SSOSetting(true);
			platform.showUser(null);
			showLoadingDialog(this, "开始授权..");
		}
	}

	// 初始化控件
	private void initViews() {
		// The application object is used later for the registration id and the network check.
		this.appContext = ((AppContext) getApplicationContext());
		this.titleText = ((TextView) super.findViewById(R.id.title));
		this.titleText.setText(getResources().getString(
				R.string.title_activity_login));
		this.registerLink = ((TextView) super.findViewById(R.id.registerLink));
		// The link text is wrapped in an underline tag and rendered through Html.fromHtml so it
		// looks like a hyperlink.
		this.registerLink.setText(Html.fromHtml("<u>"
				+ getResources().getText(R.string.self_register) + "</u>"));
		this.qqLoginButton = ((ImageView) super.findViewById(R.id.qqLogin));
		this.weiboLoginButton = ((ImageView) super.findViewById(R.id.weiboLogin));
		this.wechatLoginButton=((ImageView) super.findViewById(R.id.wechatLogin));
		this.backButton = ((TextView) super.findViewById(R.id.backLeft));
		this.accountInput = ((EditText) super.findViewById(R.id.account));
		this.passwordInput = ((EditText) super.findViewById(R.id.password));
		this.forgetPwdLink = ((TextView) super.findViewById(R.id.forgetPwdLink));
		this.forgetPwdLink.setText(Html.fromHtml("<u>"
				+ getResources().getText(R.string.password_forgot) + "</u>"));
		this.clearButton = ((ImageView) super.findViewById(R.id.clearButton));

		this.accountInput.setText("");
		// The watcher is attached after the text is emptied, so that setText call does not reach
		// onTextChanged.
		this.accountInput.addTextChangedListener(this);
		this.accountInput.requestFocus();
		if (this.accountInput.getText().length() > 0) {
			this.clearButton.setVisibility(View.VISIBLE);
		}

		// All clickable views share onClick, which branches on the view id.
		this.forgetPwdLink.setOnClickListener(this);
		this.clearButton.setOnClickListener(this);
		this.backButton.setOnClickListener(this);
		this.registerLink.setOnClickListener(this);
		this.qqLoginButton.setOnClickListener(this);
		this.weiboLoginButton.setOnClickListener(this);
		this.wechatLoginButton.setOnClickListener(this);
		
		super.findViewById(R.id.loginButton).setOnClickListener(this);
		
	}

	private void loginWithPlatform(String type) {
		// Nothing is sent unless both the platform user id and the token are non-empty. The
		// request carries the app key, the login action, the platform type, this device's
		// registration id, and the platform user id, token and name.
		if (this.userId.length() > 0 && this.token.length() > 0) {
			HashMap params = new HashMap();
			ParamNames names = new ParamNames();
			params.put(names.getPkey(), names.getAppKey());
			params.put(names.getAction(), ApiActions.loginAction);
			params.put(names.getPlatformKey(), type);
			params.put(names.getRegistrationId(), appContext.getRegistrationId());
			params.put(names.getOauId(), this.userId);
			params.put(names.getOauToken(), this.token);
			params.put(names.getUserName(), this.userName);
			names.setParams(params);
			new OAuthLoginTask(this).execute(new ParamNames[] { names });
		}
	}

	private void initData() {
		// 接收动作
		Intent intent = getIntent();
		// The publish extra is kept so the register screen can be opened with the same value.
		this.publishFrom = intent.getStringExtra("publish");
		jsonConverter = new JsonConverter();
	}

	// ------------------------------------------------------------------------
	// 登陆方法
	private void submitLogin() {
		// If either field is empty, one message is shown and nothing is sent.
		if (this.accountInput.length() <= 0 || this.passwordInput.length() <= 0) {
			showToast(getResources().getString(R.string.login_useraccount_null));
		} else {
			ParamNames paramNames = new ParamNames();
			HashMap params = new HashMap();
			// Account and password are trimmed, so surrounding spaces never reach the server.
			// Unlike the platform login, this map has no app key or action entry.
			params.put(paramNames.getUserName(), this.accountInput.getText().toString()
					.trim());
			params.put(paramNames.getRegistrationId(), this.appContext.getRegistrationId());
			params.put(paramNames.getUserPwd(), this.passwordInput.getText().toString()
					.trim());

			paramNames.setParams(params);
			// Without a connection a toast is shown and no task starts.
			if (appContext.isNetworkAvailable()) {
				new LoginTask(this).execute(new ParamNames[] { paramNames });
			} else {
				showToast(getResources().getString(R.string.network_not_connected));
			}
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void beforeTextChanged(CharSequence s,
			int start, int count, int after) {
	}

	@Override
	public boolean handleMessage(Message msg) {
		// Messages come from the SDK callbacks through UIHandler. A cancel or error message
		// carries the platform in obj and only closes the dialog with a toast. The success path
		// sends two messages, and each is handled by a different branch below.
		switch (msg.what) {
		case MSG_AUTH_ERROR: {
			// 授权出现异常
			dismissLoadingDialog();
			showToast(msg.obj + "授权失败");
		}
			break;
		// The second success message, whose what is MSG_AUTH_COMPLETE and whose obj is the
		// formatted JSON of the result, only closes the dialog.
		case MSG_AUTH_COMPLETE: {
			dismissLoadingDialog();
		}
			break;
		case MSG_AUTH_CANCEL: {
			// 取消授权
			dismissLoadingDialog();
			showToast("取消授权");
		}
			break;
		default: {
			// The first success message leaves what at 0 and puts MSG_AUTH_COMPLETE in arg1, so it
			// lands here. It closes the dialog, shows a toast and sends the platform login with
			// the type saved in authType.
			switch (msg.arg1) {
			case MSG_AUTH_COMPLETE: {
				dismissLoadingDialog();
				showToast("授权成功");
				loginWithPlatform(authType);
			}
				break;
			}
		}
		}
		// Returning false reports the message as not consumed.
		return false;
	}

	@Override
	public void onCancel(Platform platform, int action) {
		// Only the user-info action, the one authorizePlatform starts, is reported to the screen.
		if (action == Platform.ACTION_USER_INFOR) {
			Message msg = new Message();
			msg.what = MSG_AUTH_CANCEL;
			msg.obj = platform;
			UIHandler.sendMessage(msg, this);
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		// 登陆返回
		case R.id.backLeft:
			// Back leaves the screen through AppManager rather than by a plain finish call.
			AppManager.getInstance().exit(this);
			break;
		// 登陆
		case R.id.loginButton:
			this.submitLogin();
			break;
		case R.id.forgetPwdLink:
			intent = new Intent(this, ForgetPwdStep1Activity.class);
			startActivity(intent);
			break;
		// 注册
		case R.id.registerLink:
			intent = new Intent(this, RegisterActivity.class);
			// The extra is forwarded only when it is non-null and non-empty.
			if (publishFrom != null && !publishFrom.equals("")) {
				intent.putExtra("publish", publishFrom);
			}
			startActivity(intent);
			break;
		// qq登录
		case R.id.qqLogin:
			// Each platform button fetches its SDK platform by name and passes the matching type
			// string, which becomes the server platform key.
			Platform qqPlatform = ShareSDK.getPlatform(QQ.NAME);
			this.authorizePlatform(qqPlatform, qqType);
			break;
		// 微信登录
		case R.id.wechatLogin:
			Platform wechatPlatform = ShareSDK.getPlatform(Wechat.NAME);
			this.authorizePlatform(wechatPlatform, weixinType);
			break;
		// 新浪微博登录
		case R.id.weiboLogin:
			Platform weiboPlatform = ShareSDK.getPlatform(SinaWeibo.NAME);
			this.authorizePlatform(weiboPlatform, sinaType);
			break;

		case R.id.clearButton:
			// Clearing the account text reaches onTextChanged with empty text, which hides this
			// button again.
			this.accountInput.getText().clear();
			break;
		}
	}

	/**
	 * The fields are filled from the platform database; the success message then calls
	 * loginWithPlatform with the type being authorized.
	 */
	@Override
	public void onComplete(Platform platform, int action,
			HashMap<String, Object> res) {
		// The id, token and name are read from the platform store, not from res. The res map is
		// only turned into formatted JSON for the second message.
		if (action == Platform.ACTION_USER_INFOR) {
			userId = platform.getDb().getUserId();
			token = platform.getDb().getToken();
			userName = platform.getDb().getUserName();
			Message msg = new Message();
			msg.arg1 = MSG_AUTH_COMPLETE;
			msg.arg2 = action;
			UIHandler.sendMessage(msg, this);

			Message msg1 = new Message();
			msg1.what = MSG_AUTH_COMPLETE;
			msg1.obj = jsonConverter.formatJson(jsonConverter.toJsonString(res));
			UIHandler.sendMessage(msg1, this);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onTextChanged(CharSequence s, int start,
			int before, int count) {
		// Any non-empty account text shows the clear button and also empties the password, so
		// editing the account means typing the password again. Empty text hides the button but
		// keeps its space, because it is set to INVISIBLE.
		if (s.length() > 0) {
			this.clearButton.setVisibility(View.VISIBLE);
			this.passwordInput.setText("");
		} else {
			this.clearButton.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void onError(Platform platform, int action, Throwable t) {
		// Only the user-info action posts an error message, but the stack trace is printed for
		// every action.
		if (action == Platform.ACTION_USER_INFOR) {
			Message msg = new Message();
			msg.what = MSG_AUTH_ERROR;
			msg.obj = platform;
			UIHandler.sendMessage(msg, this);
		}
		t.printStackTrace();
	}

}
