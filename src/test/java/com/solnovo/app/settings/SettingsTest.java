/*
 * Drives the settings-related screens under Robolectric and checks what each one shows or starts:
 * the push switch, whose state must survive a fresh application object; the cache size row and its
 * clearing; the feedback form with blank, valid and offline input; the law tool list and the page
 * each row opens; linking and unlinking a QQ account; and the WeChat entry screen. Each test
 * builds its activity, acts through view clicks and reads the outcome from the shadows of toasts,
 * dialogs and started intents. It waits with Await where the app fills views or answers later, and
 * the push tests compare the running AppContext with a second one attached to the same base
 * context.
 */
package com.solnovo.app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.WebView;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.solnovo.app.AppContext;
import com.solnovo.app.AppTestRunner;
import com.solnovo.app.Await;
import com.solnovo.app.R;
import com.solnovo.app.ui.AdviseAndFeedback;
import com.solnovo.app.ui.LawUtils;
import com.solnovo.app.ui.LawUtilsDetailActivity;
import com.solnovo.app.ui.MyThirdPlatFormActivity;
import com.solnovo.app.ui.SettingActivity;
import com.solnovo.app.util.FileCache;
import com.solnovo.app.widget.SwitchButton;
import com.solnovo.app.wxapi.WXEntryActivity;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

@RunWith(AppTestRunner.class)
public class SettingsTest {

	/**
	 * The application Robolectric created for this test, cast so the app's own methods such as
	 * isPushEnabled can be called; the cast requires the runner to install an AppContext.
	 */
	private final AppContext app = (AppContext) RuntimeEnvironment.getApplication();

	/** Opens the settings, taps the push switch and leaves; then the push state of the app started anew. */
	private boolean togglePushAndRestart() {
		// setup() takes the activity through create, start and resume, so the switch exists and
		// has its listener before it is clicked.
		ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class).setup();
		settings.get().findViewById(R.id.setting_push_switch).performClick();
		// The screen is taken through pause, stop and destroy before the restart, so anything it
		// writes in those callbacks is already in storage when the new application starts.
		settings.pause().stop().destroy();
		// A new AppContext rather than the running one, so the result reflects what was persisted
		// and not what the running object holds in memory.
		AppContext restarted = new AppContext();
		// Application.attach is not public, so it is called reflectively; passing the running
		// app's base context gives the new application the same storage.
		ReflectionHelpers.callInstanceMethod(Application.class, restarted, "attach",
				ClassParameter.from(Context.class, app.getBaseContext()));
		// onCreate comes after attach, the order the framework uses, so the base context is set
		// when the new application reads its state.
		restarted.onCreate();
		return restarted.isPushEnabled();
	}

	@Test
	public void pushIsTurnedOffAndOnAndKeptAfterARestart() {
		// Push starts enabled, so each toggle flips it: the first call must leave it off and the
		// second, made after the switch is checked on a new screen, must turn it back on.
		assertTrue(app.isPushEnabled());
		assertFalse(togglePushAndRestart());
		// A screen built after the restart must read the stored state and show its switch
		// unchecked.
		SettingActivity settings = Robolectric.setupActivity(SettingActivity.class);
		assertFalse(((SwitchButton) settings.findViewById(R.id.setting_push_switch)).isChecked());
		assertTrue(togglePushAndRestart());
	}

	@Test
	public void cacheSizeIsShownAndCleared() throws Exception {
		// A cache entry is written first, so the size shown on the screen cannot be zero.
		FileCache.saveCache("https://www.lawportal.example/api/kclass.html", "缓存的内容");
		SettingActivity settings = Robolectric.setupActivity(SettingActivity.class);
		final TextView size = (TextView) settings.findViewById(R.id.setting_cache_size);
		// The size text arrives after the screen is set up; waiting for any text keeps the check
		// from reading the empty initial value.
		Await.until(() -> size.getText().length() > 0);
		assertNotEquals("0B", size.getText().toString());

		// The first clear shows the cleared toast and the size falls to 0B; a second click on the
		// now empty cache must show the other toast instead.
		settings.findViewById(R.id.setting_clearcache_row).performClick();
		assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast());
		Await.until(() -> size.getText().toString().equals("0B"));
		settings.findViewById(R.id.setting_clearcache_row).performClick();
		assertEquals("没有需要清除的缓存", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void feedbackIsSentAndAnEmptyTextRefused() throws Exception {
		AdviseAndFeedback feedback = Robolectric.setupActivity(AdviseAndFeedback.class);
		EditText text = (EditText) feedback.findViewById(R.id.et_feedback);
		// Whitespace-only input counts as empty: the field gets an error and no toast is shown, so
		// the latest toast stays null.
		text.setText("  ");
		feedback.findViewById(R.id.btn_submit).performClick();
		assertEquals("请输入反馈内容", text.getError().toString());
		assertNull(ShadowToast.getTextOfLatestToast());

		// With real text the submit goes through and the success toast shows once the request
		// completes, which is why the check waits instead of asserting at once.
		text.setText("希望增加更多法律工具");
		feedback.findViewById(R.id.btn_submit).performClick();
		Await.until(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void feedbackWithoutANetworkClosesItsLoadingDialog() throws Exception {
		AdviseAndFeedback feedback = Robolectric.setupActivity(AdviseAndFeedback.class);
		// Every network the connectivity service reports is marked unavailable, so the submit that
		// follows finds no connection.
		for (NetworkInfo network : ((ConnectivityManager) feedback.getSystemService(Context.CONNECTIVITY_SERVICE)).getAllNetworkInfo())
			shadowOf(network).setAvailableStatus(false);
		((EditText) feedback.findViewById(R.id.et_feedback)).setText("希望增加更多法律工具");
		feedback.findViewById(R.id.btn_submit).performClick();
		assertEquals("请检查你的网络连接...", ShadowToast.getTextOfLatestToast());
		// The latest dialog is the one shown for the submit; after the network check fails it must
		// be dismissed rather than left on screen.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void eachLawToolOpensItsPage() {
		LawUtils tools = Robolectric.setupActivity(LawUtils.class);
		ListView list = (ListView) tools.findViewById(R.id.law_utils_list);
		Set<String> urls = new HashSet<String>();
		// Each row is clicked with a view built by the adapter; the intent it starts is then fed
		// to a real detail screen, which must load the intent's url extra in its WebView and show
		// its data extra as the title.
		for (int i = 0; i < list.getCount(); i++) {
			list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
			Intent page = shadowOf(tools).getNextStartedActivity();
			LawUtilsDetailActivity detail = Robolectric.buildActivity(LawUtilsDetailActivity.class, page).setup().get();
			WebView web = (WebView) detail.findViewById(R.id.law_utils_detail_webview);
			assertEquals(page.getStringExtra("url"), shadowOf(web).getLastLoadedUrl());
			assertEquals(page.getStringExtra("data"), ((TextView) detail.findViewById(R.id.law_utils_title)).getText());
			urls.add(page.getStringExtra("url"));
		}
		// The set drops duplicates, so a size of 16 means the rows opened sixteen different urls.
		assertEquals(16, urls.size());
		assertTrue(urls.contains("http://www.lawservice.example/android/service/weather.php"));
	}

	@Test
	public void aThirdPartyAccountIsLinkedAndUnlinked() throws Exception {
		// The QQ platform is given an account whose display name is checked on the row once it is
		// linked.
		Platform qq = ShareSDK.getPlatform(app, QQ.NAME);
		qq.giveAccount("qq-10001", "qqtoken", "张三");
		MyThirdPlatFormActivity screen = Robolectric.setupActivity(MyThirdPlatFormActivity.class);
		final CheckedTextView qqView = (CheckedTextView) screen.findViewById(R.id.app_plat_qzone);
		// At start the QQ row shows the unauthorized label.
		Await.until(() -> "未授权".equals(qqView.getText().toString()));

		// The first click links: the row becomes checked, shows the account name and the platform
		// reports valid.
		qqView.performClick();
		Await.until(() -> qqView.isChecked() && "张三".equals(qqView.getText().toString()));
		assertTrue(qq.isValid());

		// The second click unlinks and reverses all three.
		qqView.performClick();
		Await.until(() -> !qqView.isChecked() && "未授权".equals(qqView.getText().toString()));
		assertFalse(qq.isValid());
	}

	@Test
	public void weChatMessagesBringTheAppUpAndShowTheirText() {
		// With command 3 the entry screen must start the app's launch activity, checked by class
		// name.
		WXEntryActivity launch = Robolectric.buildActivity(WXEntryActivity.class,
				new Intent().putExtra(WechatHandlerActivity.EXTRA_COMMAND, 3)).setup().get();
		assertEquals("com.solnovo.app.AppStart", shadowOf(launch).getNextStartedActivity().getComponent().getClassName());

		// With command 4 the extra info text must come up as the latest toast.
		Robolectric.buildActivity(WXEntryActivity.class, new Intent().putExtra(WechatHandlerActivity.EXTRA_COMMAND, 4)
				.putExtra(WechatHandlerActivity.EXTRA_EXT_INFO, "来自微信的消息")).setup();
		assertEquals("来自微信的消息", ShadowToast.getTextOfLatestToast());
	}
}
