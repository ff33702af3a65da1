/*
 * Sends the typed code and new password to ForgetPwdStep2Task, together with the id and mobile
 * number of the user passed from step one, the app key and the step-two action name.
 */
package com.solnovo.app.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solnovo.app.AppContext;
import com.solnovo.app.AppManager;
import com.solnovo.app.R;
import com.solnovo.app.model.ApiActions;
import com.solnovo.app.model.ParamNames;
import com.solnovo.app.model.UserInfo;

import java.util.HashMap;

/**
 * 找回密码第二步：填写收到的验证码和新密码（第一步传来 "User"：用户编号和手机号）。
 */
public class ForgetPwdStep2Activity extends BaseActivity implements View.OnClickListener {

	Handler handler = new ForgetPwdStep2Handler(this);
	AppContext appContext;
	private UserInfo user;
	private EditText codeInput;
	private EditText passwordInput;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.forget_pwd_step2);
		appContext = (AppContext) getApplicationContext();
		// The "User" extra must be present, because onClick reads its id and mobile number with no
		// null check.
		user = (UserInfo) getIntent().getSerializableExtra("User");
		((TextView) findViewById(R.id.title)).setText(R.string.foget_pwd2);
		codeInput = (EditText) findViewById(R.id.forget_code);
		passwordInput = (EditText) findViewById(R.id.forget_password);
		findViewById(R.id.forget_submit).setOnClickListener(this);
		findViewById(R.id.backLeft).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.forget_submit:
			ParamNames names = new ParamNames();
			HashMap params = new HashMap();
			params.put(names.getPkey(), names.getAppKey());
			params.put(names.getAction(), ApiActions.step2Action);
			// Id and mobile come from the step-one user, not from any field on this screen.
			params.put(names.getUserId(), user.getUserId());
			params.put(names.getMobile(), user.getMTel());
			// Code and password are only trimmed, so empty values are sent as empty strings.
			params.put(names.getCode(), codeInput.getText().toString().trim());
			params.put(names.getUserPwd(), passwordInput.getText().toString().trim());
			names.setParams(params);
			new ForgetPwdStep2Task(this).execute(new ParamNames[] { names });
			break;
		case R.id.backLeft:
			AppManager.getInstance().finishActivity(this);
			break;
		}
	}
}
