/*
 * Lets the user edit their nickname. The input is filled from the "username" extra only when that
 * value is made entirely of Chinese characters, and a counter shows the length against 11. Tapping
 * the header's right area sends the trimmed, space-free text through an async task built with this
 * activity. The clear icon's visibility follows the prefilled text, and the save area starts
 * non-clickable. initViews must run before initData, which uses the views it looks up.
 */
package com.solnovo.app.ui;

import android.content.Intent;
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

public class UserNickNanmeActivity extends BaseActivity implements
		View.OnClickListener {
	AppContext appContext;
	private TextView backButton;
	private TextView titleView;
	TextView saveButton;
	CharSequence nameText;
	EditText nameInput;
	LinearLayout submitLayout;
	Boolean isSubmitting = false;

	int nameStart;
	int nameEnd;
	/**
	 * The counter text is the length over 11, so a two-character nickname shows "2/11".
	 */
	String countHint = "0/11";
	String countSuffix = "/11";
	TextView countView;

	private ImageView rightIcon;
	ImageView clearIcon;

	private String nickName;
	private String userToken;
	private final int minLength = 0;
	final int resultCode = 0;
	int nameLength = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_nick_name);
		initViews();
		initData();
	}

	private void initViews() {
		backButton = (TextView) findViewById(R.id.head_back);
		titleView = (TextView) findViewById(R.id.head_title);

		saveButton = (TextView) findViewById(R.id.center_button);
		submitLayout = (LinearLayout) findViewById(R.id.head_right_layout);
		rightIcon = (ImageView) findViewById(R.id.head_right_icon);
		nameInput = (EditText) findViewById(R.id.user_nick);
		countView = (TextView) findViewById(R.id.name_count);
		clearIcon = (ImageView) findViewById(R.id.name_clear_icon);

	}

	private void initData() {
		appContext = (AppContext) getApplication();
		userToken = appContext.getToken();

		titleView.setText(getResources().getString(R.string.user_nick_name));

		rightIcon.setVisibility(View.GONE);
		saveButton.setTextColor(getResources().getColor(
				R.color.common_text_button_gray));
		saveButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_size_good_title));
		saveButton.setText(getResources().getString(R.string.user_save));

		Intent intent = getIntent();
		nickName = intent.getStringExtra("username");
		// 仅保留全为汉字的昵称
		if (!nickName.matches("^[\u4e00-\u9fa5]*$")) {
			nameInput.setText("");
			countView.setText(countHint);

		} else {

			// nickName cannot be null here, since matches was already called on it above.
			nameInput.setText(CommonUtils.nullToEmpty(nickName));
			countView.setText(nickName.length() + countSuffix);
		}

		// Attached after the initial text is set, so only later edits reach it.
		nameInput.addTextChangedListener(new NickNameWatcher(this));
		nameInput.requestFocus();

		backButton.setOnClickListener(this);
		clearIcon.setOnClickListener(this);
		submitLayout.setOnClickListener(this);
		// Comes after setOnClickListener, which makes the view clickable, so the save area starts
		// disabled.
		submitLayout.setClickable(false);
		
		if(TextUtils.isEmpty(nameInput.getText().toString().trim())){
			clearIcon.setVisibility(View.INVISIBLE);
		}else{
			clearIcon.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Built during construction, before onCreate runs, and bound to this activity.
	 */
	Handler handler = new NickNameHandler(this);

	@SuppressWarnings({ "deprecation" })
	private void submitNickName() {
		// Blank or space-only input sends nothing.
		if(!TextUtils.isEmpty(nameInput.getText().toString().trim())){
		ParamNames nameNames = new ParamNames();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put(nameNames.getPkey(), nameNames.getAppKey());
		params.put(nameNames.getAction(), ApiActions.edit2Action);
		params.put(nameNames.getToken(), userToken);
		// Trimmed, then inner spaces are removed, so "张 三" is sent as "张三".
		String name = nameInput.getText().toString().trim().replaceAll(" ", "");
		
		params.put(nameNames.getNickName(), name);
		nameNames.setParams(params);
		NickNameEditTask nameEditTask = new NickNameEditTask(this);
		nameEditTask.execute(nameNames);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.head_back:
			finish();
			break;
		case R.id.head_right_layout:
			submitNickName();
			break;
		case R.id.name_clear_icon:
			if (nameInput.getText().length() > 0) {
				// Only non-empty text is cleared; the watcher sees the change like any other edit.
				nameInput.setText("");
			}
			break;
		default:
			break;
		}
	}
}
