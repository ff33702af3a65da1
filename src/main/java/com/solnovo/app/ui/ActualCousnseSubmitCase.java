/*
 * A form for posting a case. The user picks a two-level case type and a two-level region from
 * dropdown popups, and on submit the fields are checked in a fixed order before everything goes to
 * the preview screen as Intent extras. The picker listeners are created with this activity, and
 * submit reads the package fields categoryId, areaId, categoryView and areaView. Without a login
 * token, submit sends the user to login instead and passes the publish source along.
 */
package com.solnovo.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.solnovo.app.AppContext;
import com.solnovo.app.AppManager;
import com.solnovo.app.R;
import com.solnovo.app.data.KClassData;
import com.solnovo.app.data.RegionData;
import com.solnovo.app.widget.DropdownPopup;
import com.solnovo.app.widget.PopupMode;

/**
 * 发布案源的表单: 标题, 案情, 案件类型, 地区(可不选), 委托费用; 检查后进入预览
 */
public class ActualCousnseSubmitCase extends BaseActivity implements View.OnClickListener {

	private AppContext app;
	private EditText titleInput;
	private EditText contentInput;
	private EditText amountInput;

	TextView categoryView;
	View categoryErrorView;
	TextView areaView;

	/**
	 * Empty means nothing was picked. An empty categoryId blocks submit, while an empty areaId is
	 * sent as no area.
	 */
	String categoryId = "";
	String areaId = "";

	KClassData categoryLoader;
	RegionData areaLoader;
	DropdownPopup categoryPicker;
	DropdownPopup areaPicker;

	Handler handler = new SubmitCaseErrorHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.actual_case_submit);
		app = (AppContext) getApplicationContext();
		((TextView) findViewById(R.id.tv_titlebar_text)).setText(R.string.publish_success_actualcase_title);
		titleInput = (EditText) findViewById(R.id.et_expert_title);
		contentInput = (EditText) findViewById(R.id.et_expert_content);
		amountInput = (EditText) findViewById(R.id.et_expert_juanrang);
		categoryView = (TextView) findViewById(R.id.tv_expert_casetype);
		categoryErrorView = findViewById(R.id.tv_expert_type_warning);
		areaView = (TextView) findViewById(R.id.tv_expert_area);
		findViewById(R.id.tv_back).setOnClickListener(this);
		findViewById(R.id.ll_expert_type).setOnClickListener(this);
		findViewById(R.id.ll_expert_area).setOnClickListener(this);
		findViewById(R.id.btn_expert_submit).setOnClickListener(this);

		// Category data is loaded with the same key string the consultation list passes, and its
		// classes feed the category popup.
		categoryLoader = new KClassData(this, "xU6Fl2qidcmELFfHLeaX", false);
		// Both popups are built once here from the data present at this moment, unlike the
		// consultation list, which rebuilds its popup on every open.
		categoryPicker = new DropdownPopup(this, PopupMode.BOTH, categoryLoader.getClasses(),
				ViewGroup.LayoutParams.WRAP_CONTENT, null, null);
		categoryPicker.setOnItemClickListener(new CaseCategoryItemClickListener(this));
		categoryPicker.setSecondaryItemClickListener(new CaseCategorySimpleItemClickListener(this));
		areaLoader = new RegionData(this, false);
		areaPicker = new DropdownPopup(this, PopupMode.BOTH, areaLoader.getProvinces(),
				ViewGroup.LayoutParams.WRAP_CONTENT, null, null);
		areaPicker.setOnItemClickListener(new CaseAreaItemClickListener(this));
		areaPicker.setSecondaryItemClickListener(new CaseAreaSimpleItemClickListener(this));
	}

	/**
	 * 依次检查, 遇到第一个未填项就停下提示
	 */
	private void submit() {
		String title = titleInput.getText().toString().trim();
		String content = contentInput.getText().toString().trim();
		String amount = amountInput.getText().toString().trim();
		// The first empty check wins, so later fields are not flagged until earlier ones are
		// filled. Category has no input box, so its warning view is shown instead of setError.
		if (title.equals("")) {
			titleInput.setError(getString(R.string.acutalcounse_send_title_error));
			titleInput.requestFocus();
		} else if (content.equals("")) {
			contentInput.setError(getString(R.string.acutalcounse_send_content_error));
			contentInput.requestFocus();
		} else if (categoryId.equals("")) {
			categoryErrorView.setVisibility(View.VISIBLE);
		} else if (amount.equals("")) {
			amountInput.setError(getString(R.string.acutalcounse_send_price_error));
			amountInput.requestFocus();
		} else if (app.getToken() == null || app.getToken().equals("")) {
			showToast("获取登录信息失败，请重新登录");
			Intent intent = new Intent(this, LoginActivity.class);
			intent.putExtra("publish", app.publishActualCounsel);
			startActivity(intent);
		} else {
			Intent intent = new Intent(this, ActualCousnseSubmitCasePreview.class);
			intent.putExtra("title", title);
			intent.putExtra("content", content);
			intent.putExtra("KClassID", categoryId);
			intent.putExtra("KClass", categoryView.getText().toString());
			intent.putExtra("AreaID", areaId);
			// When no region was picked, the area label's current text is not sent, and the
			// preview gets an empty string instead.
			intent.putExtra("Area", areaId.equals("") ? "" : areaView.getText().toString());
			intent.putExtra("JinE", amount);
			startActivity(intent);
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.tv_back:
			AppManager.getInstance().finishActivity(this);
			break;
		case R.id.ll_expert_type:
			// The keyboard is hidden first so it does not cover the popup.
			app.hideKeyboard(this);
			categoryPicker.show(view);
			break;
		case R.id.ll_expert_area:
			app.hideKeyboard(this);
			areaPicker.show(view);
			break;
		case R.id.btn_expert_submit:
			submit();
			break;
		}
	}
}
