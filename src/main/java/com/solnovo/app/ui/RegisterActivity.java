/*
 * Registers a user from a phone number, an SMS code, a password and a user type (personal or
 * lawyer). The agreement must be checked before registration is submitted. Both requests build
 * their parameters with phoneParams, attach them to a ParamNames object and pass it to an
 * AsyncTask: SendCodeTask for the code and RegisterTask for registration. startCountdown resets
 * the shared seconds counter and starts a thread running CountdownRunnable, and codeSent is the
 * flag that thread can observe. The "publish" extra received from the login flow is kept in
 * publishExtra.
 */
package com.solnovo.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.solnovo.app.AppContext;
import com.solnovo.app.AppManager;
import com.solnovo.app.R;
import com.solnovo.app.model.ApiActions;
import com.solnovo.app.model.ParamNames;

import java.util.HashMap;

/**
 * 注册：手机号、短信验证码、密码、用户类型（个人/律师），须同意用户协议。
 * 验证码发送后按钮倒计时（CountdownRunnable 每秒通知 RegisterHandler）。
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Static, so the value is shared by every instance of this screen. It is reset to 60 each time
	 * a countdown starts.
	 */
	static int countdownSeconds;
	/**
	 * Written on the UI thread in startCountdown and onDestroy. volatile makes those writes
	 * visible to the countdown thread, which is given this activity.
	 */
	volatile boolean codeSent = false;
	boolean counting = false;
	Handler countdownHandler;
	TextView sendCodeButton;
	TextView countdownView;
	/**
	 * For example, "publishLegalCounseling" when the login screen was opened from the publish
	 * flow.
	 */
	String publishExtra;
	/**
	 * Starts false, so registration is refused until the agreement checkbox listener changes it.
	 */
	boolean agreed = false;
	RadioButton personalRadio;
	RadioButton lawyerRadio;
	/**
	 * Starts as personal. submitRegister sends kind "1" when this is true and "2" otherwise.
	 */
	boolean personalRole = true;
	boolean lawyerRole = false;

	private EditText phoneInput;
	private EditText codeInput;
	private EditText passwordInput;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register_main);
		countdownHandler = new RegisterHandler(this);
		publishExtra = getIntent().getStringExtra("publish");
		((TextView) findViewById(R.id.title)).setText(R.string.register_txt);
		phoneInput = (EditText) findViewById(R.id.register_phone);
		codeInput = (EditText) findViewById(R.id.register_code);
		passwordInput = (EditText) findViewById(R.id.register_password);
		sendCodeButton = (TextView) findViewById(R.id.register_send_code);
		// Points to the same view as the send button, so countdown text replaces the button's
		// label.
		countdownView = sendCodeButton;
		personalRadio = (RadioButton) findViewById(R.id.register_personal);
		lawyerRadio = (RadioButton) findViewById(R.id.register_lawyer);
		((RadioGroup) findViewById(R.id.register_user_type)).setOnCheckedChangeListener(new UserTypeCheckedListener(this));
		lawyerRadio.setOnCheckedChangeListener(new NoopCheckedListener(this));
		((CheckBox) findViewById(R.id.register_agree)).setOnCheckedChangeListener(new AgreementCheckedListener(this));
		sendCodeButton.setOnClickListener(this);
		findViewById(R.id.register_agreement_link).setOnClickListener(this);
		findViewById(R.id.register_button).setOnClickListener(this);
		findViewById(R.id.backLeft).setOnClickListener(this);
	}

	@Override
	protected void onDestroy() {
		// Cleared before the activity is torn down, so the countdown thread can see that the
		// screen is gone.
		codeSent = false;
		super.onDestroy();
	}

	void startCountdown() {
		countdownSeconds = 60;
		codeSent = true;
		new Thread(new CountdownRunnable(this)).start();
	}

	/**
	 * Puts the app key under the pkey name, the action, and the trimmed phone number, then
	 * attaches the map to names. The map is returned so that registration can add more fields to
	 * it.
	 */
	private HashMap phoneParams(ParamNames names, String action) {
		HashMap params = new HashMap();
		params.put(names.getPkey(), names.getAppKey());
		params.put(names.getAction(), action);
		params.put(names.getMobile(), phoneInput.getText().toString().trim());
		names.setParams(params);
		return params;
	}

	private void sendCode() {
		ParamNames names = new ParamNames();
		phoneParams(names, ApiActions.sendAction);
		// The task receives its single ParamNames object inside a one-element array.
		new SendCodeTask(this).execute(new ParamNames[] { names });
	}

	private void submitRegister() {
		// The agreement is checked before any parameters are built or any request is sent.
		if (!agreed) {
			showToast(getString(R.string.register_agree_first));
			return;
		}
		ParamNames names = new ParamNames();
		HashMap params = phoneParams(names, ApiActions.regAction);
		params.put(names.getCode(), codeInput.getText().toString().trim());
		params.put(names.getUserPwd(), passwordInput.getText().toString().trim());
		// A lawyer registration, with personalRole false, sends kind "2".
		params.put(names.getKind(), personalRole ? "1" : "2");
		// Sends the device registration id held by AppContext together with the account data.
		params.put(names.getRegistrationId(), ((AppContext) getApplicationContext()).getRegistrationId());
		new RegisterTask(this).execute(new ParamNames[] { names });
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.register_send_code:
			sendCode();
			break;
		case R.id.register_agreement_link:
			startActivity(new Intent(this, AgreementActivity.class));
			break;
		case R.id.register_button:
			submitRegister();
			break;
		case R.id.backLeft:
			AppManager.getInstance().finishActivity(this);
			break;
		}
	}
}
