/*
 * Lets the user enter a number that is saved through the zhiYeNo parameter. The input always
 * starts empty with a bare "0" counter, and a clear icon follows its text. Tapping the header's
 * right area sends the trimmed, space-free value through an async task built with this activity.
 * Nothing is read from the launching intent here. initViews must run before initData, and it
 * already sizes the save label, which the other edit screens do in initData.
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

import java.util.HashMap;

public class UserLvSuoNumActivity extends BaseActivity implements
		View.OnClickListener {
	private AppContext appContext;
	private TextView backButton;
	private TextView titleView;
	TextView saveButton;
	EditText numInput;
	LinearLayout submitLayout;
	Boolean isSubmitting = false;

	TextView countView;
	/**
	 * The counter starts as a plain "0", without the cap suffix the name screens use.
	 */
	private final String defaultCount="0";

	private ImageView rightIcon;
	ImageView clearIcon;

	private String userToken;

	private final String numKey = "zhiyeNum";
	private final int minLength = 0;
	final int resultCode=6;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.user_lvsou_num);
		initViews();
		initData();
	}

	private void initViews() {
		backButton = (TextView) findViewById(R.id.head_back);
		titleView = (TextView) findViewById(R.id.head_title);
		saveButton = (TextView) findViewById(R.id.center_button);
		// getDimension returns pixels, so the size is applied with COMPLEX_UNIT_PX to avoid
		// scaling it twice.
		saveButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_size_good_title));
		submitLayout = (LinearLayout) findViewById(R.id.head_right_layout);
		rightIcon = (ImageView) findViewById(R.id.head_right_icon);
		clearIcon = (ImageView) findViewById(R.id.name_clear_icon);

		numInput = (EditText) findViewById(R.id.user_lvsuo_num);

		countView = (TextView) findViewById(R.id.name_count);

	}

	private void initData() {
		appContext = (AppContext) getApplication();
		userToken = appContext.getToken();

		titleView.setText(getResources().getString(R.string.user_arrow_num));
		clearIcon.setVisibility(View.INVISIBLE);
		countView.setText(defaultCount);

		rightIcon.setVisibility(View.GONE);
		saveButton.setTextColor(getResources().getColor(
				R.color.common_text_button_gray));
		submitLayout.setClickable(false);
		saveButton.setText(getResources().getString(R.string.user_save));

		// The field is emptied before the watcher is attached, so this change never reaches the
		// watcher.
		numInput.setText("");
		numInput.addTextChangedListener(new ZhiyeNumWatcher(this));
		numInput.requestFocus();
		
		// The field was just set to "", so this test fails here and the icon stays hidden.
		if(!TextUtils.isEmpty(numInput.getText().toString().trim())){
			clearIcon.setVisibility(View.VISIBLE);
		}

		backButton.setOnClickListener(this);
		clearIcon.setOnClickListener(this);
		submitLayout.setOnClickListener(this);

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops the application reference once the activity is destroyed.
		if (appContext != null)
			appContext = null;
	}

	/**
	 * Built during construction, before onCreate runs, and bound to this activity.
	 */
	Handler handler = new LawyerNumHandler(this);

	// - 提交修改 -//
	private void submitNum() {
		// Blank or space-only input sends nothing.
		if(!TextUtils.isEmpty(numInput.getText().toString().trim())){
		
		ParamNames numNames = new ParamNames();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put(numNames.getPkey(), numNames.getAppKey());
		params.put(numNames.getAction(), ApiActions.edit2Action);
		params.put(numNames.getToken(), userToken);
		// Trimmed and stripped of inner spaces, so " 1101 2020 " is sent as "11012020".
		String name = numInput.getText().toString().trim().replaceAll(" ", "");
		params.put(numNames.getZhiYeNo(), name);
		numNames.setParams(params);
		ZhiyeNumEditTask numEditTask = new ZhiyeNumEditTask(this);
		numEditTask.execute(numNames);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.head_back:
			this.finish();
			break;
		case R.id.head_right_layout:
			submitNum();
			break;
		case R.id.name_clear_icon:
			// Only non-empty text is cleared; the watcher sees the change like any other edit.
			if (numInput.getText().length() > 0) {
				numInput.setText("");
			}
			break;
		default:
			break;
		}
	}
}
