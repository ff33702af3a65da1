/*
 * Exercises the case flow: publishing through the form and preview, the latest cases tab with its
 * area and field filters, and who may open a case's detail. Users come from newUser, and cases
 * come either from the form or from publish, which calls the app's addCase directly with a fee of
 * 5000. loadClasses waits for the category cache, which the form's type popup and the tab's
 * filters pick from through pick. latestCases opens tab index 2 of a fresh main screen, and row
 * and tap find a case by title among the list's positions. The stub server's Weituo.CASES list is
 * read to check what was stored.
 */
package com.solnovo.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import com.solnovo.app.start.TabsTest;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.solnovo.app.AppContext;
import com.solnovo.app.Await;
import com.solnovo.app.AppTestRunner;
import com.solnovo.app.R;
import com.solnovo.app.TestLogin;
import com.solnovo.app.consult.LatestCaseFragment;
import com.solnovo.app.data.KClassData;
import com.solnovo.app.model.CaseDetail;
import com.solnovo.app.model.ParamNames;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stub.server.Account;
import stub.server.api.Weituo;

@RunWith(AppTestRunner.class)
public class CasesTest {

	@Test
	public void caseIsPublishedThroughFormAndPreviewAndListedFirst() throws Exception {
		Account user = newUser("1");
		String title = "拖欠货款纠纷" + user.get("UserID");
		// Waits for the category cache before the form is built, since the type and area picks
		// below choose rows from those lists.
		loadClasses();
		ActualCousnseSubmitCase form = Robolectric.setupActivity(ActualCousnseSubmitCase.class);
		((EditText) form.findViewById(R.id.et_expert_content)).setText("对方拖欠货款三个月");
		((EditText) form.findViewById(R.id.et_expert_juanrang)).setText("5000");
		// Type group 0 row 1 and area group 0 row 0; the stored record below shows the names those
		// rows carry.
		pick(form.findViewById(R.id.ll_expert_type), 0, 1);
		pick(form.findViewById(R.id.ll_expert_area), 0, 0);
		// Every field but the title is filled, so this submit tests the title check alone: an
		// error on the title and no preview started.
		form.findViewById(R.id.btn_expert_submit).performClick();
		assertNotNull(((EditText) form.findViewById(R.id.et_expert_title)).getError());
		assertNull(shadowOf(form).getNextStartedActivity());

		((EditText) form.findViewById(R.id.et_expert_title)).setText(title);
		form.findViewById(R.id.btn_expert_submit).performClick();
		final ActualCousnseSubmitCasePreview preview = Robolectric.buildActivity(ActualCousnseSubmitCasePreview.class,
				shadowOf(form).getNextStartedActivity()).setup().get();
		preview.findViewById(R.id.ll_submit).performClick();
		Await.until(() -> shadowOf(preview).peekNextStartedActivity() != null);
		// The last entry of the stub list is the case just submitted.
		Map<String, String> stored = Weituo.CASES.get(Weituo.CASES.size() - 1);
		assertEquals(title, stored.get("Title"));
		assertEquals("合同纠纷", stored.get("KClassName"));
		assertEquals("北京市", stored.get("AreaName"));
		assertEquals(user.get("UserID"), stored.get("UserID"));

		PublishSuccessActivity success = Robolectric.buildActivity(PublishSuccessActivity.class,
				shadowOf(preview).getNextStartedActivity()).setup().get();
		success.findViewById(R.id.publish_success_done).performClick();
		// The done button must close the whole chain, form and preview included, and the add-case
		// broadcast must be the first one recorded.
		assertTrue(success.isFinishing() && preview.isFinishing() && form.isFinishing());
		assertEquals("com.solnovo.message.addactualcounse",
				shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());

		final ListView latest = latestCases().getRefreshableView();
		// A position equal to the header count is the first data row, so the new case must top
		// both the latest list and the user's own list.
		Await.until(() -> row(latest, title) == latest.getHeaderViewsCount());
		MySubmitCaseActivity mine = Robolectric.setupActivity(MySubmitCaseActivity.class);
		final ListView own = ((PullToRefreshListView) mine.findViewById(R.id.case_list)).getRefreshableView();
		Await.until(() -> row(own, title) == own.getHeaderViewsCount());
	}

	@Test
	public void latestCasesAreFilteredByAreaAndField() throws Exception {
		Account user = newUser("1");
		final String beijing = "北京合同纠纷" + user.get("UserID");
		final String tianjin = "天津婚姻家庭" + user.get("UserID");
		// Two cases with different category and area ids, so the filters have something to tell
		// apart.
		publish(beijing, "12", "110100");
		publish(tianjin, "11", "120100");
		loadClasses();
		PullToRefreshListView tab = latestCases();
		final ListView list = tab.getRefreshableView();
		View root = tab.getRootView();
		// Both cases must be listed before any filter is applied.
		Await.until(() -> row(list, beijing) > 0 && row(list, tianjin) > 0);

		// Area group 1 row 0 keeps the first case, drops the second and sets the area label.
		pick(root.findViewById(R.id.case_area_filter), 1, 0);
		Await.until(() -> row(list, beijing) > 0 && row(list, tianjin) < 0);
		assertEquals("北京市", ((TextView) root.findViewById(R.id.case_area_text)).getText().toString());
		// Field group 1 row 0 drops the first case too; row 1 of the same group brings it back,
		// still without the second, and sets the field label.
		pick(root.findViewById(R.id.case_field_filter), 1, 0);
		Await.until(() -> row(list, beijing) < 0);
		pick(root.findViewById(R.id.case_field_filter), 1, 1);
		Await.until(() -> row(list, beijing) > 0 && row(list, tianjin) < 0);
		assertEquals("合同纠纷", ((TextView) root.findViewById(R.id.case_field_text)).getText().toString());
	}

	@Test
	public void caseDetailAsksForLoginAndIsShownOnlyToLawyersAndItsPublisher() throws Exception {
		AppContext app = (AppContext) RuntimeEnvironment.getApplication();
		Account publisher = newUser("1");
		final String title = "房屋租赁押金" + publisher.get("UserID");
		// Published with an empty area id, then the login is cleared so the list is browsed as a
		// guest.
		publish(title, "13", "");
		app.clearLogin();
		PullToRefreshListView tab = latestCases();
		final ListView list = tab.getRefreshableView();
		Await.until(() -> row(list, title) > 0);
		// A guest tap brings up a dialog; its positive button must start the login screen from the
		// tab's activity.
		tap(list, title);
		Dialog prompt = ShadowDialog.getLatestDialog();
		assertEquals("需要登录才能查看内容!", ((TextView) prompt.findViewById(R.id.dialogMessage)).getText().toString());
		prompt.findViewById(R.id.dialogPositive).performClick();
		Intent next = shadowOf((Activity) tab.getContext()).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

		// The publisher logs back in; the same row now starts the detail screen, which must show
		// the title, the fee and the publisher's phone number.
		TestLogin.logIn(publisher.get("MTel"), TestLogin.PASSWORD);
		Await.until(() -> app.isLoggedIn());
		tap(list, title);
		Intent open = shadowOf((Activity) tab.getContext()).getNextStartedActivity();
		final ActualCousnseCaseDetail detail = Robolectric.buildActivity(ActualCousnseCaseDetail.class, open).setup().get();
		Await.until(() -> title.equals(((TextView) detail.findViewById(R.id.case_detail_title)).getText().toString()));
		assertEquals("委托费用：￥5000", ((TextView) detail.findViewById(R.id.case_detail_fee)).getText().toString());
		assertEquals(publisher.get("MTel"), ((TextView) detail.findViewById(R.id.case_detail_tel)).getText().toString());

		// The same intent opened by another public user (kind 1) shows the permission notice and
		// the screen then finishes; a lawyer (kind 2) gets the content.
		newUser("1");
		final ActualCousnseCaseDetail refused = Robolectric.buildActivity(ActualCousnseCaseDetail.class, open).setup().get();
		assertEquals(View.VISIBLE, refused.findViewById(R.id.case_detail_permission).getVisibility());
		Await.until(() -> refused.isFinishing());
		newUser("2");
		final ActualCousnseCaseDetail lawyer = Robolectric.buildActivity(ActualCousnseCaseDetail.class, open).setup().get();
		Await.until(() -> title.equals(((TextView) lawyer.findViewById(R.id.case_detail_title)).getText().toString()));
	}

	/** Publishes a case through the app's own request (fee 5000). */
	static void publish(String title, String classId, String areaId) throws Exception {
		AppContext app = (AppContext) RuntimeEnvironment.getApplication();
		HashMap params = new HashMap();
		params.put("Title", title);
		params.put("Content", "案情：" + title);
		params.put("Token", app.getToken());
		params.put("KClassID", classId);
		params.put("JinE", "5000");
		params.put("AreaID", areaId);
		ParamNames names = new ParamNames();
		names.setParams(params);
		// The call returns its result directly, so the case is stored before the test goes on.
		assertTrue(app.addCase(names).getSuccess());
	}

	/** A new user logged in through the app; the screens the login opened are left aside. */
	static Account newUser(String kind) throws Exception {
		Account account = TestLogin.newUser(kind);
		// Empties the application shadow's queue of started activities, so later
		// getNextStartedActivity calls return only intents started after the login.
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		return account;
	}

	/** Lets the app fetch the case categories, as the main screen does at start. */
	static void loadClasses() throws Exception {
		// Only the cache file's location is taken from KClassData; File.length is 0 while the file
		// does not exist, so the wait ends once the app has written something to it.
		final File cache = new KClassData(RuntimeEnvironment.getApplication(), "", false).getCacheFile(RuntimeEnvironment.getApplication());
		Await.until(() -> cache.length() > 0);
	}

	/** Picks row of group in the two-column popup the view opens. */
	static void pick(View opener, int group, int row) {
		opener.performClick();
		// The popup is the latest one the application shadow recorded, the one this click opened;
		// its rows are clicked by position with a null view.
		View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		((ListView) popup.findViewById(R.id.two_menu_left)).performItemClick(null, group, group);
		((ListView) popup.findViewById(R.id.two_menu_right)).performItemClick(null, row, row);
	}

	/** The latest cases tab of the main screen. */
	static PullToRefreshListView latestCases() {
		// Each call builds a fresh MainActivity and opens tab index 2.
		return (PullToRefreshListView) TabsTest.openTab(Robolectric.setupActivity(MainActivity.class), 2)
				.findViewById(R.id.case_list);
	}

	/** The list position of the case with the title, or -1. */
	static int row(ListView list, String title) {
		// Counts with getCount and getItemAtPosition, so header positions are included but fail
		// the CaseDetail check; the index returned is a list position, comparable with
		// getHeaderViewsCount.
		for (int i = 0; i < list.getCount(); i++) {
			Object item = list.getItemAtPosition(i);
			if (item instanceof CaseDetail && title.equals(((CaseDetail) item).getTitle()))
				return i;
		}
		return -1;
	}

	static void tap(ListView list, String title) {
		// When the list has headers, getAdapter returns the adapter that includes them, so the
		// position from row lines up with getView and performItemClick.
		int i = row(list, title);
		list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
	}
}
