/*
 * Sends the trimmed phone number to ForgetPwdStep1Task inside a ParamNames that holds the app key,
 * the step-one action name and the number.
 */
package com.solnovo.app.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solnovo.app.AppManager;
import com.solnovo.app.R;
import com.solnovo.app.model.ApiActions;
import com.solnovo.app.model.ParamNames;

import java.util.HashMap;

/**
 * 找回密码第一步：验证注册时使用的手机号，服务器向它发送验证码；成功后进入第二步。
 */
public class ForgetPwdStep1Activity extends BaseActivity implements View.OnClickListener {

	Handler handler = new ForgetPwdStep1Handler(this);
	private EditText phoneInput;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.forget_pwd_step1);
		((TextView) findViewById(R.id.title)).setText(R.string.forget_pwd1);
		phoneInput = (EditText) findViewById(R.id.forget_phone);
		findViewById(R.id.forget_next).setOnClickListener(this);
		findViewById(R.id.backLeft).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.forget_next:
			String phone = phoneInput.getText().toString().trim();
			// An empty number only shows a toast, and break skips the request.
			if (phone.length() == 0) {
				showToast(getString(R.string.forget_pwd_phone_null));
				break;
			}
			// ParamNames supplies both the key names and the app key value. setParams attaches the
			// map that the task receives.
			ParamNames names = new ParamNames();
			HashMap params = new HashMap();
			params.put(names.getPkey(), names.getAppKey());
			params.put(names.getAction(), ApiActions.step1Action);
			params.put(names.getMobile(), phone);
			names.setParams(params);
			new ForgetPwdStep1Task(this).execute(new ParamNames[] { names });
			break;
		case R.id.backLeft:
			AppManager.getInstance().finishActivity(this);
			break;
		}
	}
}
