package com.solnovo.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.solnovo.app.AppManager;
import com.solnovo.app.R;

import java.util.Timer;

/**
 * 发布成功: "type"为actualcase(案源)或businessmarket(资产); 倒计时结束或点完成时关闭发布流程并通知列表刷新
 */
public class PublishSuccessActivity extends BaseActivity {

	int countdown = 3;
	TextView hintView;
	Handler handler = new PublishSuccessHandler(this);
	private Timer timer;
	private boolean market;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.publish_success);
		market = "businessmarket".equals(getIntent().getStringExtra("type"));
		((TextView) findViewById(R.id.tv_titlebar_text)).setText(market ? R.string.publish_success_businessmarket_title
				: R.string.publish_success_actualcase_title);
		((TextView) findViewById(R.id.publish_success_text)).setText(market ? R.string.publish_success_businessmarket
				: R.string.publish_success_actualcase);
		hintView = (TextView) findViewById(R.id.publish_success_countdown);
		findViewById(R.id.publish_success_done).setOnClickListener(new PublishDoneClickListener(this));
		timer = new Timer();
		timer.schedule(new PublishCountdownTask(this), 0, 1000);
	}

	/**
	 * 只执行一次: 关闭表单, 预览和本界面, 并广播让列表刷新
	 */
	void closeAndNavigate() {
		if (isFinishing()) {
			return;
		}
		timer.cancel();
		if (market) {
			AppManager.getInstance().finishActivity(BusinessMarketAssignAssestsPreview.class);
			AppManager.getInstance().finishActivity(BusinessMarketAssignAssests.class);
			sendBroadcast(new Intent("com.solnovo.message.addbusinessmarket"));
		} else {
			AppManager.getInstance().finishActivity(ActualCousnseSubmitCasePreview.class);
			AppManager.getInstance().finishActivity(ActualCousnseSubmitCase.class);
			sendBroadcast(new Intent("com.solnovo.message.addactualcounse"));
		}
		AppManager.getInstance().finishActivity(this);
	}

	@Override
	protected void onDestroy() {
		timer.cancel();
		super.onDestroy();
	}
}
