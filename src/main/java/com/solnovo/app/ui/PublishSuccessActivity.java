/*
 * Confirms a completed publish for one of three types: case, asset or consultation. After a
 * countdown, or when the done button is tapped, it closes the publishing screens of that type,
 * broadcasts a refresh action and closes itself. TYPES, TITLES, MESSAGES, FLOWS and ACTIONS are
 * parallel arrays indexed by the same type number. A Timer drives the countdown through
 * PublishCountdownTask and PublishSuccessHandler. closeAndNavigate is built to take effect only
 * once, even if both the countdown and the button trigger it.
 */
package com.solnovo.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.solnovo.app.AppManager;
import com.solnovo.app.R;

import java.util.Arrays;
import java.util.Timer;

/**
 * 发布成功: "type"为actualcase(案源), businessmarket(资产)或legalcounseling(咨询); 倒计时结束或点完成时关闭发布流程并通知列表刷新
 */
public class PublishSuccessActivity extends BaseActivity {

	/** 发布类型, 及每种类型的标题, 提示, 关闭时结束的界面和发出的刷新广播 */
	private static final String[] TYPES = { "actualcase", "businessmarket", "legalcounseling" };
	/**
	 * These arrays must keep the same order as TYPES, because the index found in onCreate is used
	 * for all of them.
	 */
	private static final int[] TITLES = { R.string.publish_success_actualcase_title,
			R.string.publish_success_businessmarket_title, R.string.publish_success_legalcounseling_title };
	private static final int[] MESSAGES = { R.string.publish_success_actualcase, R.string.publish_success_businessmarket,
			R.string.publish_success_legalcounseling };
	/**
	 * Each row lists the preview screen and the form screen of one flow. Both are finished when
	 * this screen closes.
	 */
	private static final Class[][] FLOWS = { { ActualCousnseSubmitCasePreview.class, ActualCousnseSubmitCase.class },
			{ BusinessMarketAssignAssestsPreview.class, BusinessMarketAssignAssests.class },
			{ LegalcounselingPublishcounselingActivityPreview.class, LegalcounselingPublishcounselingActivity.class } };
	private static final String[] ACTIONS = { "addactualcounse", "addbusinessmarket", "addlegalcounseling" };

	int countdown = 3;
	TextView hintView;
	Handler handler = new PublishSuccessHandler(this);
	private Timer timer;
	private int type;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.publish_success);
		// An unknown or missing type gives an indexOf result of -1, which max turns into 0
		// (actualcase). "legalcounseling" gives 2.
		type = Math.max(0, Arrays.asList(TYPES).indexOf(getIntent().getStringExtra("type")));
		((TextView) findViewById(R.id.tv_titlebar_text)).setText(TITLES[type]);
		((TextView) findViewById(R.id.publish_success_text)).setText(MESSAGES[type]);
		hintView = (TextView) findViewById(R.id.publish_success_countdown);
		findViewById(R.id.publish_success_done).setOnClickListener(new PublishDoneClickListener(this));
		timer = new Timer();
		// The first tick runs at once and the following ticks run every 1000 ms on the Timer's own
		// thread. The countdown starts at 3.
		timer.schedule(new PublishCountdownTask(this), 0, 1000);
	}

	/**
	 * 只执行一次: 关闭发布流程的表单, 预览和本界面, 并广播让列表刷新
	 */
	void closeAndNavigate() {
		// The finishing check makes a second call do nothing, whether it comes from the countdown
		// or from the done button.
		if (isFinishing()) {
			return;
		}
		timer.cancel();
		for (Class screen : FLOWS[type]) {
			AppManager.getInstance().finishActivity(screen);
		}
		// For type 2 the broadcast action is "com.solnovo.message.addlegalcounseling".
		sendBroadcast(new Intent("com.solnovo.message." + ACTIONS[type]));
		AppManager.getInstance().finishActivity(this);
	}

	@Override
	protected void onDestroy() {
		// Also stops the timer when the screen is left some other way, such as the back key.
		// Calling cancel a second time has no effect.
		timer.cancel();
		super.onDestroy();
	}
}
