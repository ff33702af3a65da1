/*
 * Shows the asset form's title, description and fee from Intent extras and, on confirm, publishes
 * it. submit checks for a login token, then shows a blocking progress dialog and starts
 * BusinessMarketPublishTask, which is built with this activity. dismissProgressDialog closes that
 * same dialog.
 */
package com.solnovo.app.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.solnovo.app.AppContext;
import com.solnovo.app.AppManager;
import com.solnovo.app.R;
import com.solnovo.app.util.CommonUtils;

/**
 * 转让资产预览: 显示表单传来的内容, 确认后发布
 */
public class BusinessMarketAssignAssestsPreview extends BaseActivity implements View.OnClickListener {

	AppContext appContext;
	String title;    //资产标题
	String content;  //资产描述
	String kind;     //资产类型编码
	String jinE;     //转让费用
	String areaId;   //地区编号, 未选时为null
	String userToken;

	private ProgressDialog progressDialog;

	Handler handler = new BusinessMarketPreviewHandler(this);

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.firm_market_assign_preview);
		appContext = (AppContext) getApplicationContext();
		title = getIntent().getStringExtra("title");
		content = getIntent().getStringExtra("content");
		kind = getIntent().getStringExtra("Kind");
		jinE = getIntent().getStringExtra("JinE");
		areaId = getIntent().getStringExtra("AreaID");
		((TextView) findViewById(R.id.tv_titlebar_text)).setText("资产预览");
		((TextView) findViewById(R.id.tv_preview_title)).setText(CommonUtils.nullToEmpty(title));
		((TextView) findViewById(R.id.tv_preview_content)).setText(CommonUtils.nullToEmpty(content));
		((TextView) findViewById(R.id.tv_preview_price)).setText("转让费用：" + CommonUtils.nullToEmpty(jinE));
		findViewById(R.id.tv_back).setOnClickListener(this);
		findViewById(R.id.ll_cancel).setOnClickListener(this);
		findViewById(R.id.ll_submit).setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.tv_back:
		case R.id.ll_cancel:
			AppManager.getInstance().finishActivity(this);
			break;
		case R.id.ll_submit:
			submit();
			break;
		}
	}

	/**
	 * 没有登录信息时先去登录, 否则显示进度并发布
	 */
	private void submit() {
		// The token is stored in the field before the task starts, so userToken holds the value
		// checked here.
		userToken = appContext.getToken();
		if (userToken == null || userToken.equals("")) {
			showToast("获取登录信息失败，请重新登录");
			Intent intent = new Intent(this, LoginActivity.class);
			intent.putExtra("publish", appContext.publishBusinessMarket);
			startActivity(intent);
			return;
		}
		// The dialog is built once and reused on later taps. It cannot be cancelled, and key
		// presses go to BusinessMarketPreviewKeyListener.
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(this);
			progressDialog.setMessage(getResources().getString(R.string.businessmarket_publish_loading));
			progressDialog.setIndeterminate(true);
			progressDialog.setCancelable(false);
			progressDialog.setOnKeyListener(new BusinessMarketPreviewKeyListener(this));
		}
		progressDialog.show();
		new BusinessMarketPublishTask(this).execute("");
	}

	/**
	 * 关闭本页自己的进度对话框
	 */
	@Override
	public void dismissProgressDialog() {
		// Dismissal is skipped while the page is finishing, and also when the dialog was never
		// built or is already hidden.
		if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}
}
