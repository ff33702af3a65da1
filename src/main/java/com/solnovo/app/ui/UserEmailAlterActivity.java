/*
 * Lets the user edit their email. The screen opens with the "email" extra in the input, a
 * character count and an unclickable save area. A save tap strips every space and sends the value
 * with the token, app key and edit2Action to EmailSaveTask. Text changes go to EmailTextWatcher
 * and save results to updateHandler. UserCenterInfoSee opens this screen with REQUEST_EMAIL and
 * reloads its profile when it returns.
 */
package com.solnovo.app.ui;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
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

public class UserEmailAlterActivity extends BaseActivity implements
		View.OnClickListener {

	AppContext appContext;// 全局Context
	private final int TYPE_NONE = 0;
	private final int MIN_LENGTH = 4;
	private final String EMPTY_COUNT = "0";
	TextView countView;// 字数统计
	EditText emailInput;// 编辑框
	private String userToken;
	private final String KEY_EMAIL = "Email";
	private TextView backView, titleView;
	TextView labelView;
	TextView tipView;
	LinearLayout saveButton;// 保存
	private ImageView hintIconView;// 提示图标
	ImageView clearButton;// 清空输入
	private String emailValue;// 内容
	String formatErrorMsg = "邮箱格式错误";
	String formatOkMsg = "格式正确";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 设置该Activity内容的主视图
		super.setContentView(R.layout.activity_info_email);
		bindViews();
		initData();
	}

	private void bindViews() {
		backView = (TextView) findViewById(R.id.back);
		titleView = (TextView) findViewById(R.id.main_head_title);
		labelView = (TextView) findViewById(R.id.top_save);
		countView = (TextView) findViewById(R.id.sign_count);
		saveButton = (LinearLayout) findViewById(R.id.save);
		hintIconView = (ImageView) findViewById(R.id.tip_img);
		emailInput = (EditText) findViewById(R.id.alter_content);
		clearButton = (ImageView) findViewById(R.id.clear_button);
		tipView = (TextView) findViewById(R.id.tipInfo);
	}

	private void initData() {
		appContext = (AppContext) getApplication();
		userToken = appContext.getToken();
		titleView.setText(getResources().getString(R.string.email_title));// modify
																			// title
		clearButton.setVisibility(View.INVISIBLE);
		hintIconView.setVisibility(View.GONE);
		// load title
		labelView.setText(getResources().getString(R.string.submit));
		labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.top_size));
		labelView.setTextColor(getResources().getColor(R.color.font_gray));
		// load the counter
		emailValue = getIntent().getStringExtra("email");
		emailInput.setText(CommonUtils.nullToEmpty(emailValue));
		if (emailValue != null && !emailValue.equals("")) {
			countView.setText(emailValue.length() + "");
		} else {
			countView.setText(EMPTY_COUNT);
		}
		// setup text-changed listener
		emailInput.addTextChangedListener(new EmailTextWatcher(this));
		// automatically fire focus
		emailInput.requestFocus();
		// setup click listener
		backView.setOnClickListener(this);
		clearButton.setOnClickListener(this);
		saveButton.setOnClickListener(this);
		labelView.setTextColor(getResources().getColor(R.color.font_gray));
		// Comes after setOnClickListener, which marks a view clickable, so the save area starts
		// unclickable and stays so until something sets it clickable again.
		saveButton.setClickable(false);
		// The clear button shows only when the trimmed text is non-empty, so text made only of
		// spaces keeps it hidden.
		if (TextUtils.isEmpty(emailInput.getText().toString().trim())) {
			clearButton.setVisibility(View.INVISIBLE);
		} else {
			clearButton.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Calls setText only when there is text, so clearing an empty field fires no text-change
	 * callbacks.
	 */
	private void clearInput() {
		int contentLength = emailInput.length();
		if (contentLength > 0) {
			emailInput.setText("");
		}
	}

	private void submitEmail() {
		// Blank or whitespace-only input is ignored without any toast.
		if (!TextUtils.isEmpty(emailInput.getText().toString().trim())) {// 邮箱不为空才提交
			ParamNames param = new ParamNames();
			HashMap valuemap = new HashMap();// 创建Map对象
			// 添加参数值
			valuemap.put(param.getToken(), userToken);
			valuemap.put(param.getPkey(), param.getAppKey());
			valuemap.put(param.getAction(), ApiActions.edit2Action);
			String email = emailInput.getText().toString().trim()
					.replaceAll(" ", "");// 去除空格
			valuemap.put(param.getEmail(), email);
			param.setParams(valuemap);// 传递以上参数
			// The check comes after the map is built; when offline, only the toast appears and no
			// task starts.
			if (!appContext.isNetworkAvailable()) {
				showToast(getResources().getString(R.string.network_not_connected));
				return;
			}
			new EmailSaveTask(this).execute(param);
		}
	}

	Handler updateHandler = new UserEmailAlterHandler(this);

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// back
		case R.id.back:
			this.finish();
			break;
		// submit user info
		case R.id.save:
			submitEmail();
			break;
		case R.id.clear_button:
			clearInput();
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (appContext != null)
			appContext = null;
	}

	@Override
	protected void onResume() {
		super.onResume();

	}
}
