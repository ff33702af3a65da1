/*
 * Changes the bound phone number in two steps: a verification code is requested for the new
 * number, then the number and code are sent together with the user token. The confirm button
 * starts the code request and the header's right area starts the save, each through an async task
 * built with this activity. submitPhone refuses to run unless that area is clickable.
 * startCountdown sets the countdown state shared with a background runnable, while a watcher on
 * the new-number input and a handler are also bound to this activity.
 */
package com.solnovo.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnovo.app.AppContext;
import com.solnovo.app.R;
import com.solnovo.app.model.ApiActions;
import com.solnovo.app.model.ParamNames;
import com.solnovo.app.util.CommonUtils;

import java.util.HashMap;

public class UserPhoneAlterActivity extends BaseActivity implements
		View.OnClickListener {

	AppContext appContext;
	private TextView backButton;
	private TextView titleView;

	/**
	 * countdownSeconds and isCounting are set together in startCountdown, before its thread
	 * starts.
	 */
	int countdownSeconds;
	boolean isCounting = false;
	boolean isCodeSent = false;
	boolean isVerified = false;

	TextView saveButton;
	TextView sendCodeButton;

	EditText newPhoneInput;
	private EditText codeInput;
	private ImageView rightIcon;

	private TextView currentPhoneView;
	private String oldPhone;
	private String userToken;
	String phoneKey = "phone";

	Button confirmButton;
	LinearLayout submitLayout;

	private final int typeNone = 0;
	private final int typeRegister = 1;
	private final int typeBind = 2;

	private final int typePhone = 1;
	/**
	 * Built during construction, before onCreate runs, and bound to this activity.
	 */
	Handler handler = new PhoneAlterHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.user_phone_alter);

		initViews();
		initData();
	}

	private void initViews() {
		backButton = (TextView) findViewById(R.id.head_back);
		titleView = (TextView) findViewById(R.id.head_title);

		newPhoneInput = (EditText) findViewById(R.id.input_phone);
		currentPhoneView = (TextView) findViewById(R.id.current_phone);
		rightIcon = (ImageView) findViewById(R.id.head_right_icon);

		confirmButton = (Button) findViewById(R.id.button_confirm);
		codeInput = (EditText) findViewById(R.id.input_code);
		sendCodeButton = (TextView) findViewById(R.id.get_code);

		saveButton = (TextView) findViewById(R.id.center_button);
		submitLayout = (LinearLayout) findViewById(R.id.head_right_layout);
	}

	private void initData() {
		appContext = (AppContext) getApplication();
		userToken = appContext.getToken();

		titleView.setText(getResources().getString(R.string.user_change_phone));

		rightIcon.setVisibility(View.GONE);
		saveButton.setText(getResources().getString(R.string.user_save));
		
			saveButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_size_good_title));
	
		// submitPhone checks this flag first and does nothing while the save area is not
		// clickable.
		submitLayout.setClickable(false);

		Intent intent = getIntent();
		// The current number is only displayed; it is never sent with the change.
		oldPhone = intent.getStringExtra("phone");

		currentPhoneView.setText(CommonUtils.nullToEmpty(oldPhone));
		
		// Only the new-number field gets a watcher; the code field has none.
		newPhoneInput.addTextChangedListener(new PhoneWatcher(this));
		newPhoneInput.requestFocus();

			saveButton.setTextColor(getResources().getColor(
					R.color.common_text_button_gray));

		backButton.setOnClickListener(this);
		submitLayout.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
	}

	///- 发送验证码倒计时 -//
	final void startCountdown() {
		// Both values are set before start(), so the new thread sees 60 and isCounting as true
		// from its first step. Each call starts another thread.
		countdownSeconds = 60;
		isCounting = true;
		Thread countThread = new Thread(new PhoneCountdownRunnable(this));
		countThread.start();
	}

	///- 获取验证码 -//
	private void sendCode() {
		// The code request carries only the app key, the trimmed new number and the send action,
		// with no user token.
		if (!TextUtils.isEmpty(newPhoneInput.getText().toString().trim())) {
			ParamNames names = new ParamNames();
			HashMap<String, String> params = new HashMap<String, String>();

			params.put(names.getPkey(), names.getAppKey());
			params.put(names.getMobile(), newPhoneInput.getText().toString().trim());
			params.put(names.getAction(), ApiActions.sendAction);
			names.setParams(params);

			PhoneSendCodeTask sendTask = new PhoneSendCodeTask(this);
			sendTask.execute(names);
		} else {
			showToast(getResources().getString(R.string.register_enter_phone));
		}
	}

	///   -提交修改 -//
	private void submitPhone() {
		// Checks run in order: the save area must be clickable, then the new number is checked,
		// then the code. A missing number or code gives its own toast; a non-clickable area gives
		// nothing.
		if (submitLayout.isClickable()) {
			if (!TextUtils.isEmpty(newPhoneInput.getText().toString().trim())) {
				if (!TextUtils.isEmpty(codeInput.getText().toString().trim())) {
					ParamNames names = new ParamNames();
					HashMap<String, String> params = new HashMap<String, String>();
					params.put(names.getPkey(), names.getAppKey());
					// The save sends the token with the edit action, plus the new number and code,
					// each trimmed so " 12345 " goes out as "12345".
					params.put(names.getToken(), userToken);
					params.put(names.getAction(), ApiActions.edit2Action);
					params.put(names.getMobile(),
							newPhoneInput.getText().toString().trim());
					params.put(names.getCode(), codeInput.getText().toString()
							.trim());

					names.setParams(params);
					PhoneEditTask phoneSaveTask = new PhoneEditTask(this);
					phoneSaveTask.execute(names);

				} else {
					showToast(getResources().getString(R.string.verify_input_code));
				}
			} else {
				showToast(getResources().getString(R.string.register_enter_phone));
			}
		}
	}
 
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops the application reference once the activity is destroyed.
		if (appContext != null)
			appContext = null;
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.head_back:
			finish();
			break;
		case R.id.head_right_layout:
			submitPhone();
			break;
		// The confirm button, not the header, requests the code.
		case R.id.button_confirm:// - 获取验证码 -//
			sendCode();
			break;
		default:
			break;
		}
	}
}
