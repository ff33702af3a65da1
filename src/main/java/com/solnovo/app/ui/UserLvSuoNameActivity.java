/*
 * Lets the user edit their law firm name. The input is filled from the "lvsuo" intent extra, a
 * counter shows its length against 30, and a clear icon tracks whether the input holds text.
 * Tapping the header's right area sends the trimmed, space-free name through an async task, but
 * only when a network is available. initViews must run before initData, which uses every view it
 * looks up; the text watcher, handler and task are each built with this activity.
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

//修改执业律所名称
public class UserLvSuoNameActivity extends BaseActivity implements
		View.OnClickListener {
	AppContext appContext;
	TextView backButton;
	TextView titleView;
	TextView saveButton;
	EditText nameInput;
	LinearLayout submitLayout;
	Boolean isSubmitting = false;

	/**
	 * Set to 7 here; the number and nickname screens use 6 and 0.
	 */
	final int resultCode=7;
	/**
	 * The counter text is the length over a cap of 30. The hint covers the empty case and the
	 * suffix follows a length, so "ABC" shows "3/30".
	 */
	private final String countHint="0/30";
	private final String countSuffix="/30";

	TextView countView;

	private ImageView rightIcon;
	ImageView clearIcon;

	private String lvSuoName;
	private String userToken;
	private final int minLength = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.user_lvsou_name);
		initViews();
		initData();
	}

	private void initViews() {
		backButton = (TextView) findViewById(R.id.head_back);
		titleView = (TextView) findViewById(R.id.head_title);
		saveButton = (TextView) findViewById(R.id.center_button);
		submitLayout = (LinearLayout) findViewById(R.id.head_right_layout);
		rightIcon = (ImageView) findViewById(R.id.head_right_icon);
		clearIcon = (ImageView) findViewById(R.id.name_clear_icon);

		nameInput = (EditText) findViewById(R.id.user_lvsuo_name);
		
		countView=(TextView)findViewById(R.id.name_count);
	}

	private void initData() {
		appContext = (AppContext) getApplication();
		userToken = appContext.getToken();

		titleView.setText(getResources().getString(R.string.userinfo_item_lvsuoname_title));

		clearIcon.setVisibility(View.INVISIBLE);
		countView.setText(countHint);
		
		rightIcon.setVisibility(View.GONE);

		saveButton.setTextColor(getResources().getColor(
				R.color.common_text_button_gray));
		saveButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_size_good_title));
		saveButton.setText(getResources().getString(R.string.user_save));

		Intent intent = getIntent();
		// A missing extra gives null, which the branch below treats the same as "" and shows as
		// "0/30".
		lvSuoName = intent.getStringExtra("lvsuo");

		nameInput.setText(CommonUtils.nullToEmpty(lvSuoName));

		// The counter is set by hand because the text was put in before the watcher was attached,
		// so no watcher saw it.
		if (lvSuoName == null || lvSuoName.equals("")) {
			countView.setText(countHint);
		} else {
			countView.setText(lvSuoName.length() + countSuffix);
		}

		nameInput.addTextChangedListener(new LawyerNameTextWatcher(this));
		nameInput.requestFocus();

		backButton.setOnClickListener(this);
		clearIcon.setOnClickListener(this);
		submitLayout.setOnClickListener(this);
		// setOnClickListener makes a view clickable, so this call has to come after it for the
		// save area to start disabled.
		submitLayout.setClickable(false);
		
		// A prefilled name made only of spaces counts as empty and keeps the clear icon hidden.
		if(TextUtils.isEmpty(nameInput.getText().toString().trim())){
			clearIcon.setVisibility(View.INVISIBLE);
		}else{
			clearIcon.setVisibility(View.VISIBLE);
		}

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
	Handler handler=new LawyerNameHandler(this);
	
	//- 提交修改 -//
	private void submitName() {
		// Blank or space-only input sends nothing at all.
		if(!TextUtils.isEmpty(nameInput.getText().toString().trim())){
			
		ParamNames names = new ParamNames();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put(names.getPkey(), names.getAppKey());
		params.put(names.getAction(), ApiActions.edit2Action);
		params.put(names.getToken(), userToken);
		// Trims the ends, then strips every inner space, so "ABC Law Firm" is sent as
		// "ABCLawFirm".
		String name=nameInput.getText().toString().trim().replaceAll(" ", "");
		params.put(names.getLvSuoName(), name);
		names.setParams(params);
		// When offline, only a toast appears and no task is created.
		if (!appContext.isNetworkAvailable()) {
			showToast(getResources().getString(R.string.network_non));
		} else {
			LawLocationSaveTask nameEditTask=new LawLocationSaveTask(this);
			nameEditTask.execute(names);
		}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.head_back:
			finish();
			break;
		case R.id.name_clear_icon:
			// Only non-empty text is replaced; setText here also reaches the attached watcher like
			// any other edit.
			if (nameInput.getText().length() > 0) {
				nameInput.setText("");
			}
			break;
		case R.id.head_right_layout:
			submitName();
			break;
		default:
			break;
		}
	}
}
