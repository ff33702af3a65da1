/*
 * Shows a read-only preview of a case whose fields arrive as intent extras, and on submit checks
 * those fields and starts CasePublishTask to publish it. onCreate inflates the layout, initViews
 * binds the views, and initData copies the extras into fields, most of them package-private, so
 * classes in this package that are handed the activity can reach them. Publishing needs a login
 * token from AppContext; without one the user is sent to LoginActivity instead. A progress dialog
 * stays up while the task runs and is closed through the overridden dismissProgressDialog.
 */
package com.solnovo.app.ui;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnovo.app.AppContext;
import com.solnovo.app.AppManager;
import com.solnovo.app.R;
import com.solnovo.app.util.CommonUtils;

public class ActualCousnseSubmitCasePreview extends BaseActivity implements View.OnClickListener {
	
	AppContext app;
	private TextView backButton;
	private TextView titleText;
	private TextView caseTitleText;
	private TextView kindText;
	private TextView areaText;
	private TextView contentText;
	private LinearLayout cancelLayout;
	private LinearLayout submitLayout;
	
	String caseTitle;   //案件标题
	String caseContent;   //案件内容
	String kClassId;   //案件分类编码
	private String kClassName;  //案件分类名称
	String areaId; //地区编号
	private String areaName;  //地区名称
	String amount;  //预估金额
	String token; //用户Token
	
	private ProgressDialog progressDialog;
	/**
	 * Built once with this activity and attached to the progress dialog only when showProgress
	 * first creates it.
	 */
	private DialogInterface.OnKeyListener keyListener = new CasePreviewBackKeyListener(this);
	
	/**
	 * Package-private handler built with this activity, so other classes in this package that hold
	 * the activity can reach it.
	 */
	Handler handler = new CasePreviewErrorHandler(this);
	
	private void initViews() {
		backButton = (TextView) super.findViewById(R.id.tv_back);
		titleText  = (TextView) super.findViewById(R.id.tv_titlebar_text);
		caseTitleText = (TextView) super.findViewById(R.id.tv_preview_caseTitle);
		contentText = (TextView) super.findViewById(R.id.tv_preview_caseContent); 
		kindText = (TextView) super.findViewById(R.id.tv_preview_caseKind);
		areaText = (TextView) super.findViewById(R.id.tv_preview_caseArea);
		cancelLayout = (LinearLayout) super.findViewById(R.id.ll_cancel);
		submitLayout = (LinearLayout) super.findViewById(R.id.ll_submit);
	}
	
	private void initData() {
		// initData writes into the views, so it must run after initViews.
		app = (AppContext) this.getApplicationContext();
		titleText.setText("案件预览");
		// A missing extra leaves its field null; only the four displayed values go through
		// nullToEmpty, while the raw values are kept for the checks in submit. areaId and amount
		// are read but not shown on this screen.
		caseTitle = this.getIntent().getStringExtra("title");
		caseContent = this.getIntent().getStringExtra("content");
		kClassId = this.getIntent().getStringExtra("KClassID");
		kClassName = this.getIntent().getStringExtra("KClass");
		areaId = this.getIntent().getStringExtra("AreaID");
		areaName = this.getIntent().getStringExtra("Area");
		amount = this.getIntent().getStringExtra("JinE");
		caseTitleText.setText(CommonUtils.nullToEmpty(caseTitle));
		contentText.setText(CommonUtils.nullToEmpty(caseContent));
		kindText.setText(CommonUtils.nullToEmpty(kClassName));
		areaText.setText(CommonUtils.nullToEmpty(areaName));
		backButton.setOnClickListener(this);
		cancelLayout.setOnClickListener(this);
		submitLayout.setOnClickListener(this);
	}
	
	public void onCreate(Bundle paramBundle)
	{
		super.onCreate(paramBundle);
		super.setContentView(R.layout.client_case_preview);
		initViews();
		initData();
	}
	
	private void showProgress() {
		// The dialog is built once and reused, so later calls only show it again with the same
		// message.
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(ActualCousnseSubmitCasePreview.this);
			progressDialog.setMessage(this.getResources().getString(R.string.submit_loading_message));
			progressDialog.setIndeterminate(true);
			// With cancelable off, the back key does not cancel the dialog on its own; keyListener
			// decides what back does.
			progressDialog.setCancelable(false);
			progressDialog.show();
			// Done after show() so the wrap-content size applies to the window that is actually on
			// screen.
			progressDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			progressDialog.setOnKeyListener(keyListener);
			
		} else {
			progressDialog.show();
		}
	}
	
	
	protected void onDestroy()
	{
		if (app != null) {
			app = null;
		}
		super.onDestroy();
	}

	public void onClick(View view)
	{
		switch (view.getId()) {
		case R.id.tv_back:
			AppManager.getInstance().finishActivity(this);
			break;

		case R.id.ll_cancel:
			AppManager.getInstance().finishActivity(this);
			break;
		case R.id.ll_submit:
			submit();
			break;
		}
	}

	protected void onResume()
	{
		super.onResume();
	}
	
	/**
	 * Checks run in order: title, content, class id, amount. The first empty one shows its prompt
	 * and returns, so at most one prompt appears per tap. Example: title "A", content "" shows
	 * only the content prompt. The area is not checked.
	 */
	private void submit() {
		if (caseTitle == null || caseTitle.equals("")) {
			showToast(this.getResources().getString(R.string.actualcounsel_case_title_prompt));
			return;
		}
		if (caseContent == null || caseContent.equals("")) {
			showToast(this.getResources().getString(R.string.actualcounsel_case_content_prompt));
			return;
		}
		if (kClassId == null || kClassId.equals("")) {
			showToast(this.getResources().getString(R.string.general_categple_prompt));
			return;
		}
		if (amount == null || amount.equals("")) {
			showToast(this.getResources().getString(R.string.general_amount_prompt));
			return;
		}
		// The token is read fresh from AppContext on every submit, so logging in from the login
		// screen and coming back lets the next tap go through.
		token = app.getToken();
		if (token == null || token.equals("")) {
			showToast("获取登录信息失败，请重新登录");
			Intent intent = new Intent(this, LoginActivity.class);
			intent.putExtra("publish", "null");
        	startActivity(intent);
		} else {
			// The dialog is shown before the task starts. The task gets this activity and a single
			// empty-string argument.
			showProgress();
			CasePublishTask task = new CasePublishTask(this);
			task.execute("");
		}
	}

	/**
	 * Overrides the base method because the dialog from showProgress is this class's own
	 * progressDialog field, not BaseActivity's. Nothing is dismissed while the activity is
	 * finishing.
	 */
	@Override
	public void dismissProgressDialog() {
		if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		
	}
}
