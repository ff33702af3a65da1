/*
 * Shows one asset's details, chosen by the "ID" extra and loaded by AssetsDetailLoadTask, inside
 * BaseActivity's loading/status overlay. The call row opens a ConfirmDialog whose cancel and
 * confirm actions are listener classes built with this activity. Fields are package-private, so
 * those helpers, the task and the handler can reach them through the activity.
 */
package com.solnovo.app.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnovo.app.AppContext;
import com.solnovo.app.AppManager;
import com.solnovo.app.R;
import com.solnovo.app.widget.ConfirmDialog;

public class BusinessMarketAssestsDetail extends BaseActivity implements View.OnClickListener {
	
	AppContext app;
	private TextView titleText;
	private TextView backButton;
	private LinearLayout callLayout;

	TextView nameText;     //姓名
	TextView typeText;     //类型
	TextView areaText;      //地区
	TextView priceText;    //金额
	TextView dateText;     //添加时间
	TextView statusText;    //状态
	
	ConfirmDialog callDialog; //确认对话框
	
	String detailId = null;
	
	/**
	 * onResume starts a load only while this is false.
	 */
	boolean dataLoaded = false;
	
	Handler handler = new AssetsDetailErrorHandler(this);
	
	private LinearLayout contentLayout;
	private LinearLayout containerLayout;
	
	private void initViews() {
		titleText = (TextView) super.findViewById(R.id.tv_titlebar_text);
		backButton = (TextView) super.findViewById(R.id.tv_back);
		callLayout = (LinearLayout) super.findViewById(R.id.ll_call);
		nameText = (TextView) findViewById(R.id.tv_assests_detail_name);
		typeText = (TextView) findViewById(R.id.tv_assests_detail_type);
		areaText = (TextView) findViewById(R.id.tv_assests_detail_area);
		priceText = (TextView) findViewById(R.id.tv_assests_detail_price);
		dateText = (TextView) findViewById(R.id.tv_assests_detail_time);
		statusText  = (TextView) findViewById(R.id.tv_assests_detail_status);
		contentLayout = (LinearLayout) findViewById(R.id.scrollWrapper);
		containerLayout = (LinearLayout) this.findViewById(R.id.ll_content_container);
	}
	
	private void initData() {
		titleText.setText("资产详情");
		app = (AppContext) this.getApplicationContext();
		detailId = this.getIntent().getStringExtra("ID");
		backButton.setOnClickListener(this);
		callLayout.setOnClickListener(this);
		// Requires containerLayout to be a ViewGroup. Tapping a retryable status runs
		// AssetsDetailRefreshListener.
		initStatusViews(containerLayout, contentLayout, new AssetsDetailRefreshListener(this));
	}
	
	public void onCreate(Bundle paramBundle)
    {
		super.onCreate(paramBundle);
        super.setContentView(R.layout.firm_market_assests_detail);
        initViews();
        initData();
    }
	
    protected void onDestroy()
    {
      super.onDestroy();
    }
    
    /**
     * A new dialog is created on every tap of the call row.
     */
    private void showCallDialog() {
    	callDialog = ConfirmDialog.create(this, "提示", "是否要拨打该电话？", "取消", new AssetsDetailDismissListener(this), "确定", new AssetsDetailCallListener(this));
    	callDialog.show();
    }

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.tv_back:
			AppManager.getInstance().finishActivity(this);
			break;
		case R.id.ll_call : 
			this.showCallDialog();
			break;	
		}
	}

	@Override
	protected void onResume()
    {
    	super.onResume();
    	// Runs on every resume while dataLoaded is false, so coming back to this screen before it
    	// is set starts another load. A missing or empty id shows the empty status instead of
    	// loading.
    	if (!dataLoaded) {
    		if (detailId == null || detailId.equals("")) {
    			this.setViewState(3);
    			this.showStatus(2, this.getResources().getString(R.string.empty_content_title), this.getResources().getString(R.string.loading_empty_detail));	
			} else {
				// The task starts before the loading state is set; both happen within this call on
				// the main thread.
				AssetsDetailLoadTask task = new AssetsDetailLoadTask(this);
    			task.execute("");
    			this.setViewState(1);
			}
    	}
    }
	
}
