/*
 * A case detail page. On resume it either starts loading the case or, for a public-role user
 * viewing another user's case, shows a permission notice and starts a once-per-second countdown.
 * The load goes through the same reload listener the status views use. loadCase sends the case
 * number with the login token to CaseDetailLoadTask. The two handlers are built with this
 * activity.
 */
package com.solnovo.app.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.solnovo.app.AppContext;
import com.solnovo.app.AppManager;
import com.solnovo.app.R;
import com.solnovo.app.model.ParamNames;
import com.solnovo.app.model.UserInfo;
import com.solnovo.app.model.UserRoles;
import com.solnovo.app.widget.ConfirmDialog;

import java.util.HashMap;
import java.util.Timer;

/**
 * 案源详情: 由"Id"(案源编号)和"UserId"(发布者)指定; 可拨打发布者电话
 */
public class ActualCousnseCaseDetail extends BaseActivity implements View.OnClickListener {

	String caseId;
	private String userId;
	String phoneNumber;
	/**
	 * loaded and timer guard onResume, so coming back to the page neither loads again nor starts a
	 * second countdown.
	 */
	boolean loaded = false;
	/**
	 * Starting value of the countdown shown while the permission notice is up.
	 */
	int countdown = 3;
	private Timer timer;
	private View.OnClickListener reloadListener;
	private View permissionLayout;

	ConfirmDialog confirmDialog;
	TextView caseNameView;
	TextView areaView;
	TextView kindView;
	TextView dateView;
	TextView contentView;
	TextView feeView;
	TextView telView;
	TextView countdownView;

	/** 加载失败 */
	Handler errorHandler = new ActualCaseErrorHandler(this);
	/** 无权限时倒计时返回 */
	Handler countdownHandler = new CaseDetailHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.actual_case_detail);
		((TextView) findViewById(R.id.tv_titlebar_text)).setText(R.string.title_activity_actual_cousnse_case_detail);
		caseNameView = (TextView) findViewById(R.id.case_detail_title);
		areaView = (TextView) findViewById(R.id.case_detail_area);
		kindView = (TextView) findViewById(R.id.case_detail_kind);
		dateView = (TextView) findViewById(R.id.case_detail_date);
		contentView = (TextView) findViewById(R.id.case_detail_content);
		feeView = (TextView) findViewById(R.id.case_detail_fee);
		telView = (TextView) findViewById(R.id.case_detail_tel);
		countdownView = (TextView) findViewById(R.id.case_detail_countdown);
		permissionLayout = findViewById(R.id.case_detail_permission);
		findViewById(R.id.tv_back).setOnClickListener(this);
		findViewById(R.id.ll_call).setOnClickListener(this);
		caseId = getIntent().getStringExtra("Id");
		userId = getIntent().getStringExtra("UserId");
		reloadListener = new CaseDetailClickListener(this);
		// reloadListener is both the retry action of the status views and the first load trigger
		// in onResume.
		initStatusViews(findViewById(R.id.case_detail_container), findViewById(R.id.case_detail_body), reloadListener);
	}

	void loadCase(int id) {
		ParamNames params = new ParamNames();
		HashMap<String, Object> map = new HashMap<String, Object>();
		// The id goes in as an int alongside the token from AppContext, and the task receives the
		// whole ParamNames.
		map.put(params.getId(), id);
		map.put(params.getToken(), ((AppContext) getApplication()).getToken());
		params.setParams(map);
		new CaseDetailLoadTask(this).execute(params);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (loaded || timer != null) {
			return;
		}
		UserInfo user = ((AppContext) getApplication()).getUserInfo();
		// A null user, a non-public role, or the case's own publisher all go straight to loading.
		if (user != null && UserRoles.rolePublic.equals(user.getUserKind()) && !user.getUserId().equals(userId)) {
			// 公众用户只能查看自己发布的案源: 提示后倒计时返回
			setViewState(0);
			permissionLayout.setVisibility(View.VISIBLE);
			timer = new Timer();
			// The first tick runs at once, with a delay of 0, and then every 1000 ms.
			timer.schedule(new CountdownTask(this), 0, 1000);
		} else {
			// Passing null runs the reload path without a real clicked view.
			reloadListener.onClick(null);
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.tv_back:
			AppManager.getInstance().finishActivity(this);
			break;
		case R.id.ll_call:
			confirmDialog = ConfirmDialog.create(this, "提示", "是否要拨打该电话？", "取消",
					new DetailDialogDismissListener(this), "确定", new CallDialogListener(this));
			confirmDialog.show();
			break;
		}
	}

	@Override
	protected void onDestroy() {
		if (timer != null) {
			// Cancelling stops the countdown task from firing after the page is destroyed.
			timer.cancel();
		}
		super.onDestroy();
	}
}
