/*
 * A form for listing an asset for transfer: title, content, a required type, an optional area and
 * a fee. Type and area come from two DropdownPopups built on CategoryFilter and RegionData, with
 * listener classes, built with this activity, attached to them. The chosen values are read through
 * package-private fields such as kind, areaId and the text views. submit validates the form in
 * order and, if a login token exists, sends the values to BusinessMarketAssignAssestsPreview;
 * otherwise it opens LoginActivity.
 */
package com.solnovo.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnovo.app.AppContext;
import com.solnovo.app.AppManager;
import com.solnovo.app.R;
import com.solnovo.app.data.CategoryFilter;
import com.solnovo.app.data.RegionData;
import com.solnovo.app.widget.DropdownPopup;
import com.solnovo.app.widget.PopupMode;

public class BusinessMarketAssignAssests extends BaseActivity implements View.OnClickListener {
	
	private AppContext app;
	
	private TextView backButton;
	private TextView titleText;
	private LinearLayout areaLayout;
	private LinearLayout typeLayout;
	private EditText titleInput;
	private EditText contentInput;
	EditText amountInput;
	private Button submitButton;
	
	TextView areaText;      //地区
	TextView typeText;	    //类型
	TextView warningText;   //类型为空提示
	
	/**
	 * Starts empty and is put into the preview bundle only when it is non-empty, so the area stays
	 * optional.
	 */
	String areaId = "";   //地区编号
	/**
	 * Starts empty, so submit shows the type warning until a type is chosen.
	 */
	String kind = "";      //资产类型
	
	private String amount = "";    //转让费用
	
	private String title;
	private String content;
	private String token;
	
	RegionData areaData;
	CategoryFilter typeData;
	DropdownPopup typePopup;
	DropdownPopup areaPopup;
	
	/**
	 * Read once in initData. Half of it is used as the popup offset, e.g. 1920 px gives 960.
	 */
	private int screenHeight; //屏幕高度
	
	Handler handler = new AssignAssestsErrorHandler(this);
	
	private void initViews() {
		titleText = (TextView) super.findViewById(R.id.tv_titlebar_text);
		backButton = (TextView) super.findViewById(R.id.tv_back);
		areaLayout = (LinearLayout) findViewById(R.id.ll_expert_area);
		typeLayout = (LinearLayout) findViewById(R.id.ll_expert_type);
		titleInput = (EditText) super.findViewById(R.id.et_expert_title);
		contentInput = (EditText) super.findViewById(R.id.et_expert_content);
		submitButton = (Button) super.findViewById(R.id.btn_expert_submit);
		areaText = (TextView) findViewById(R.id.tv_expert_area);
		typeText = (TextView) findViewById(R.id.tv_expert_casetype);
		warningText = (TextView) findViewById(R.id.tv_expert_type_warning);
		amountInput = (EditText) findViewById(R.id.et_expert_juanrang);
	}
	
	private void initData() {
		titleText.setText("转让资产");
		app = (AppContext) this.getApplicationContext();
		DisplayMetrics metrics = new DisplayMetrics();    //获得屏幕尺寸
		this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		screenHeight = metrics.heightPixels;
		// Only the label is filled from the user's profile area. areaId is not set here, so no
		// AreaID is sent unless one is picked.
		if (app.getUserInfo().getAreaName() != null && !app.getUserInfo().getAreaName().equals("")) {
			areaText.setText(app.getUserInfo().getAreaName());
		}
		submitButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		typeLayout.setOnClickListener(this);
		areaLayout.setOnClickListener(this);
		typeData = new CategoryFilter(false);
		// Both popups use PopupMode.BOTH with a primary and a secondary item listener. Only the
		// first-level list, categories or provinces, is passed in here.
		typePopup = new DropdownPopup(this, PopupMode.BOTH, typeData.getCategories(), ViewGroup.LayoutParams.WRAP_CONTENT, null, null);
		typePopup.setOnItemClickListener(new AssignAssestsItemClickListener(this));
		typePopup.setSecondaryItemClickListener(new AssignAssestsSimpleItemClickListener(this));
		areaData = new RegionData(this, false);
		areaPopup = new DropdownPopup(this, PopupMode.BOTH, areaData.getProvinces(), ViewGroup.LayoutParams.WRAP_CONTENT, null, null);
		areaPopup.setOnItemClickListener(new BusinessMarketAssignItemClickListener(this));
		areaPopup.setSecondaryItemClickListener(new BusinessMarketItemClickListener(this));
		// AmountTextWatcher receives this activity and watches every edit to the fee field.
		amountInput.addTextChangedListener(new AmountTextWatcher(this));
	}
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.firm_market_assign);
		initViews();
		initData();
	}
	
	/**
	 * Checks run in order: title, content, type, fee, token. The first failure stops the chain.
	 * Text errors appear as red inline errors with focus on that field, and a missing type shows
	 * warningText.
	 */
	private void submit() {
		title = titleInput.getText().toString().trim();
		content = contentInput.getText().toString().trim();
		ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.ModeratelyRedColor));
		if (title == null || title.equals("")) {
			String s = getResources().getString(R.string.title_empty_prompt);
			SpannableStringBuilder style = new SpannableStringBuilder(s);
			style.setSpan(span, 0, s.length(), 0);
			titleInput.setError(style);
			titleInput.requestFocus();
		} else
		if (content == null || content.equals("")) {
			String s = getResources().getString(R.string.businessmarket_content_empty_prompt);
			SpannableStringBuilder style = new SpannableStringBuilder(s);
			style.setSpan(span, 0, s.length(), 0);
			contentInput.setError(style);
			contentInput.requestFocus();
		} else
		if (kind == null || kind.equals("")) {
			warningText.setVisibility(View.VISIBLE);
		} else {
			// The fee is read only after the other checks pass. After trimming, a blank fee has
			// length 0 and is rejected.
			amount = amountInput.getText().toString().trim();
			if (amount.length() <= 0) {
				String s = getResources().getString(R.string.assign_amount_prompt);
				SpannableStringBuilder style = new SpannableStringBuilder(s);
				style.setSpan(span, 0, s.length(), 0);
				amountInput.setError(style);
				amountInput.requestFocus();
			} else {
				token = app.getToken();
				if (token == null || token.equals("")) {
					showToast("获取登录信息失败，请重新登录");
					Intent intent = new Intent(this, LoginActivity.class);
					// The "publish" extra tells LoginActivity this request came from publishing a
					// business market item.
					intent.putExtra("publish", "publishBusinessMarket");
		        	startActivity(intent);
				} else {
					// The keys title, content, Kind, JinE and AreaID are what the preview screen
					// reads.
					Bundle bundle = new Bundle();
					bundle.putString("title", title);
					bundle.putString("content", content);
					bundle.putString("Kind", kind);
					bundle.putString("JinE", amount);
					if (areaId != null && !areaId.equals("")) {
						bundle.putString("AreaID", areaId);
					}
					Intent intent = new Intent(this, BusinessMarketAssignAssestsPreview.class);
					intent.putExtras(bundle);
					startActivity(intent);
				}
			}
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.tv_back:
			AppManager.getInstance().finishActivity(this);
			break;
		case R.id.btn_expert_submit:
			this.submit();
			break;
		case R.id.ll_expert_type:
			app.hideKeyboard(this);
			// Keyboard is hidden first so the popup, shown half the screen below the title bar, is not
			// covered.
			typePopup.showWithOffset(backButton, screenHeight / 2);
			break;
		case R.id.ll_expert_area : 
			app.hideKeyboard(this);
			// Same keyboard and offset handling as the type popup.
			areaPopup.showWithOffset(backButton, screenHeight / 2);
			break;
		}
	}
	
	@Override
	protected void onDestroy() {
		// The application reference is dropped before the base teardown.
		if (app != null) {
			app = null;
		}
		super.onDestroy();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
}
