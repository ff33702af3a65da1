/*
 * Tests MyConsultAskActivity, whose pager holds two pages for a kind "1" user and three for a kind
 * "2" user, as the page-count tests assert. Questions are seeded by posting to the API with a
 * token, then marked resolved by setting IsOver on the record that question(...) or ask(...)
 * returns. After the screen is set up, the view and list helpers read each fragment's
 * pull-to-refresh list. nextPageAfterAFailure checks paging on any one list. Other tests cover
 * select-all delete, single-row delete through the confirm dialog, and a pause and resume that
 * must leave exactly one ConsultAskReceiver registered.
 */
package com.solnovo.app.ui;

import static com.solnovo.app.ui.ConsultTestSupport.ask;
import static com.solnovo.app.ui.ConsultTestSupport.await;
import static com.solnovo.app.ui.ConsultTestSupport.login;
import static com.solnovo.app.ui.ConsultTestSupport.question;
import static com.solnovo.app.ui.ConsultTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.solnovo.app.AppTestRunner;
import com.solnovo.app.Paging;
import com.solnovo.app.R;
import com.solnovo.app.net.ApiClient;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import stub.server.Account;
import stub.server.Accounts;

@RunWith(AppTestRunner.class)
public class MyConsultAskTest {

	private static PullToRefreshListView view(android.support.v4.app.Fragment page, int id) {
		// getView() is present only once the fragment is attached, so these helpers are called
		// after the activity is set up.
		return (PullToRefreshListView) page.getView().findViewById(id);
	}

	private static ListView list(android.support.v4.app.Fragment page, int id) {
		return view(page, id).getRefreshableView();
	}

	/** Questions titled prefix0 (the oldest) to prefix(n - 1), asked through the server's API with the token. */
	private static void questions(String token, String prefix, int n, String... fields) throws Exception {
		// Titles are the prefix plus 0 to n - 1, posted in that order; the extra key and value
		// pairs go in last and can override the defaults. The replies are not checked.
		for (int i = 0; i < n; i++) {
			Map form = new HashMap();
			form.put("Token", token);
			form.put("Title", prefix + i);
			form.put("Content", "请律师解答");
			form.put("KClassID", "11");
			for (int f = 0; f < fields.length; f += 2)
				form.put(fields[f], fields[f + 1]);
			ApiClient.post(RuntimeEnvironment.getApplication(), "https://www.advice-portal.example/api/askadd.html", form);
		}
	}

	/** The first page shows ten of the eleven; a pull-up that fails, then another, shows the eleventh once. */
	private static void nextPageAfterAFailure(PullToRefreshListView view, final String prefix) throws Exception {
		final ListView list = view.getRefreshableView();
		// Row 1 shows that the first page has loaded, while row 0, the oldest, should only come
		// with the next page.
		await(() -> row(list, prefix + 1) >= 0);
		// Ten rows fill the first page and leave the eleventh question for the pull-up.
		assertEquals(10, Paging.rows(list));
		Paging.failedPullUp(view);
		Paging.pullUp(view);
		await(() -> row(list, prefix + 0) >= 0);
		// Exactly eleven rows means the failed pull-up added nothing, not even a repeated page.
		assertEquals(11, Paging.rows(list));
	}

	@Test
	public void aUsersListsLoadTheirNextPageAfterAFailedOne() throws Exception {
		Account user = login("1");
		// Putting the UserID in every prefix keeps these titles from matching another test's
		// account.
		questions(user.token, "未决问题" + user.get("UserID") + "-", 11);
		String resolved = "已决问题" + user.get("UserID") + "-";
		questions(user.token, resolved, 11);
		// Setting IsOver on the stored records moves the second batch into answerFragment's
		// resolved list.
		for (int i = 0; i < 11; i++)
			question(resolved + i).put("IsOver", "1");

		MyConsultAskActivity activity = Robolectric.setupActivity(MyConsultAskActivity.class);
		nextPageAfterAFailure(view(activity.askFragment, R.id.consulting_listview), "未决问题" + user.get("UserID") + "-");
		nextPageAfterAFailure(view(activity.answerFragment, R.id.listview), resolved);
	}

	@Test
	public void aLawyersListsLoadTheirNextPageAfterAFailedOne() throws Exception {
		String asker = Accounts.login(Accounts.add(Accounts.unusedPhone(), "pass1234", "1"));
		Account lawyer = login("2");
		String id = lawyer.get("UserID");
		// These are posted with IsBaoMi "1" and ToUserList set to the lawyer's id; the test
		// expects them in myQuestionFragment's list.
		questions(asker, "一对一" + id + "-", 11, "IsBaoMi", "1", "ToUserList", id);
		questions(asker, "已回复" + id + "-", 11);
		// The lawyer replies to each question of the second batch, addressed by its stored
		// FilePath; those questions are then expected in counselFragment's list.
		for (int i = 0; i < 11; i++) {
			Map reply = new HashMap();
			reply.put("Token", lawyer.token);
			reply.put("Content", "建议先协商");
			ApiClient.post(RuntimeEnvironment.getApplication(), "https://www.advice-portal.example/api/askreply.html?id="
					+ question("已回复" + id + "-" + i).get("FilePath"), reply);
		}
		// The lawyer's own questions belong to consultListFragment, the third page.
		questions(lawyer.token, "自己的" + id + "-", 11);

		MyConsultAskActivity activity = Robolectric.setupActivity(MyConsultAskActivity.class);
		nextPageAfterAFailure(view(activity.myQuestionFragment, R.id.consultings_listview), "一对一" + id + "-");
		nextPageAfterAFailure(view(activity.counselFragment, R.id.myListView), "已回复" + id + "-");
		((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(2);
		nextPageAfterAFailure(view(activity.consultListFragment, R.id.consult_lv_content), "自己的" + id + "-");
	}

	@Test
	public void selectAllDeletesEveryRowOfTheResolvedList() throws Exception {
		Account user = login("1");
		String title = "全选删除" + user.get("UserID") + "-";
		questions(user.token, title, 10);
		for (int i = 0; i < 10; i++)
			question(title + i).put("IsOver", "1");

		MyConsultAskActivity activity = Robolectric.setupActivity(MyConsultAskActivity.class);
		((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(1);
		final ListView list = list(activity.answerFragment, R.id.listview);
		await(() -> Paging.rows(list) == 10);
		// sendLayout switches the current page into edit mode; the edit bar becoming visible
		// confirms the switch.
		activity.findViewById(R.id.sendLayout).performClick();
		final View editBar = activity.answerFragment.getView().findViewById(R.id.myrepy_edit_bar);
		await(() -> editBar.getVisibility() == View.VISIBLE);
		activity.answerFragment.getView().findViewById(R.id.checbox_select_all).performClick();
		// Runs the main looper's pending work, so the select-all click has taken effect before
		// delete is tapped.
		shadowOf(Looper.getMainLooper()).idle();
		activity.answerFragment.getView().findViewById(R.id.btn_delete).performClick();
		// Delete asks for confirmation, and nothing is deleted until the dialog's positive button
		// is tapped.
		ShadowDialog.getLatestDialog().findViewById(R.id.dialogPositive).performClick();
		// Each of the ten records has to disappear at the server, not just from the list.
		for (int i = 0; i < 10; i++) {
			final String each = title + i;
			await(() -> question(each) == null);
		}
	}

	@Test
	public void theEditButtonStillTogglesOnceAfterTheScreenIsLeftAndResumed() throws Exception {
		Account lawyer = login("2");
		final String title = "离开又回来" + lawyer.get("UserID");
		questions(lawyer.token, title, 1);
		// The controller is kept so the same activity can be paused and resumed later.
		ActivityController<MyConsultAskActivity> controller = Robolectric.buildActivity(MyConsultAskActivity.class).setup();
		MyConsultAskActivity activity = controller.get();
		((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(2);
		final ListView mine = list(activity.consultListFragment, R.id.consult_lv_content);
		await(() -> row(mine, title + 0) >= 0);
		controller.pause().resume();

		int registered = 0;
		// Counts ConsultAskReceiver instances across the app's registered receivers; a count of 1
		// means resuming did not register a second one.
		for (ShadowApplication.Wrapper wrapper : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers())
			registered += wrapper.broadcastReceiver instanceof ConsultAskReceiver ? 1 : 0;
		assertEquals(1, registered);
		// One tap has to show the select bar; with two receivers the toggle could apply twice.
		activity.findViewById(R.id.sendLayout).performClick();
		final View selectBar = activity.consultListFragment.getView().findViewById(R.id.consult_rl_select);
		await(() -> selectBar.getVisibility() == View.VISIBLE);
	}

	@Test
	public void userSeesOpenAndResolvedQuestionsOnTwoTabs() throws Exception {
		Account user = login("1");
		final String open = "公司拖欠工资" + user.get("UserID");
		final String resolved = "交通事故赔偿" + user.get("UserID");
		ask(open, false, null);
		// ask returns the stored record, so putting IsOver on it marks this question resolved.
		ask(resolved, false, null).put("IsOver", "1");

		MyConsultAskActivity activity = Robolectric.setupActivity(MyConsultAskActivity.class);
		// A kind "1" user gets two pages, asks and resolved.
		assertEquals(2, activity.pageFragments.size());
		final ListView asks = list(activity.askFragment, R.id.consulting_listview);
		final ListView answered = list(activity.answerFragment, R.id.listview);
		await(() -> row(asks, open) >= 0 && row(answered, resolved) >= 0);
		// Each title appears only in its own list, never in both.
		assertEquals(-1, row(asks, resolved));
		assertEquals(-1, row(answered, open));
	}

	@Test
	public void lawyerDeletesOneOfHisQuestions() throws Exception {
		Account lawyer = login("2");
		final String title = "律所合伙协议纠纷" + lawyer.get("UserID");
		ask(title, false, null);

		MyConsultAskActivity activity = Robolectric.setupActivity(MyConsultAskActivity.class);
		// A kind "2" user gets three pages, and the lawyer's own questions are on the third.
		assertEquals(3, activity.pageFragments.size());
		((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(2);
		final ListView mine = list(activity.consultListFragment, R.id.consult_lv_content);
		await(() -> row(mine, title) >= 0);
		activity.findViewById(R.id.sendLayout).performClick();
		final View selectBar = activity.consultListFragment.getView().findViewById(R.id.consult_rl_select);
		await(() -> selectBar.getVisibility() == View.VISIBLE);
		int position = row(mine, title);
		// Clicks the select box on a row view that the adapter builds for the question's position,
		// not on a child of the list.
		mine.getAdapter().getView(position, null, mine).findViewById(R.id.select).performClick();
		mine.getAdapter().getView(position, null, mine);
		activity.consultListFragment.getView().findViewById(R.id.consult_tv_delete).performClick();
		// The selected row is removed only after the dialog's positive button is tapped.
		ShadowDialog.getLatestDialog().findViewById(R.id.dialogPositive).performClick();
		await(() -> question(title) == null);
	}
}
