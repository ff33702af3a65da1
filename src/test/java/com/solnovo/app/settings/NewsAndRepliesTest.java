/*
 * Tests the news list and the user's questions-and-replies screen, posting questions and replies
 * through ApiClient directly and not through the UI. shows walks a view tree for a TextView with
 * exactly the given text and backs every wait here; box finds a reply row's check box by its
 * title. The news test checks the first page size, the detail page's URL and its content. The
 * reply tests check which tab lists which question, and that edit mode ticks only the tapped row.
 */
package com.solnovo.app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.solnovo.app.AppContext;
import com.solnovo.app.AppTestRunner;
import com.solnovo.app.Await;
import com.solnovo.app.R;
import com.solnovo.app.TestLogin;
import com.solnovo.app.model.NewsItem;
import com.solnovo.app.net.ApiClient;
import com.solnovo.app.ui.MyAdviseReplyActivity;
import com.solnovo.app.ui.MyPagerListDetailActivity;
import com.solnovo.app.ui.MyPaperListActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stub.server.Account;
import stub.server.Accounts;

@RunWith(AppTestRunner.class)
public class NewsAndRepliesTest {

	/**
	 * The application, passed to ApiClient for each direct request.
	 */
	private final AppContext app = (AppContext) RuntimeEnvironment.getApplication();

	/** Whether a TextView below the view shows the text. */
	private static boolean shows(View view, String text) {
		// Depth first, returning at the first match, so only presence is known and not count or
		// position.
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString()))
			return true;
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				if (shows(((ViewGroup) view).getChildAt(i), text))
					return true;
			}
		}
		return false;
	}

	@Test
	public void theNewsListShowsItsFirstPageAndOpensOneItem() throws Exception {
		MyPaperListActivity news = Robolectric.setupActivity(MyPaperListActivity.class);
		final ListView list = ((PullToRefreshListView) news.findViewById(R.id.paperlist_listview)).getRefreshableView();
		Await.until(() -> shows(list, "最高法发布民间借贷司法解释"));
		// first ends as the list position of the first NewsItem, after any header rows; items
		// counts every NewsItem row.
		int first = -1, items = 0;
		for (int i = 0; i < list.getCount(); i++) {
			// items++ == 0 holds only for the first NewsItem, so first keeps that position.
			if (list.getItemAtPosition(i) instanceof NewsItem && items++ == 0)
				first = i;
		}
		assertEquals(10, items); // the first page of the twelve news items

		list.performItemClick(null, first, first);
		Intent open = shadowOf(news).getNextStartedActivity();
		MyPagerListDetailActivity page = Robolectric.buildActivity(MyPagerListDetailActivity.class, open).setup().get();
		// The URL is read from the web view, so it is the one actually loaded.
		String url = shadowOf((WebView) page.findViewById(R.id.pagerWebView)).getLastLoadedUrl();
		assertEquals("https://www.lawportal.example/api/newsshow.html?pkey=YOUR_APP_KEY&NewsID=1012&Kind=1&Token=", url);
		// Fetching the same URL shows that the page holds the tapped item's headline.
		assertTrue(ApiClient.getWithMap(app, url, false, new HashMap()).contains("最高法发布民间借贷司法解释"));
	}

	/** Publishes a question at the server stand-in; its id. */
	private String ask(String token, String title) throws Exception {
		Map params = new HashMap();
		params.put("Token", token);
		params.put("Title", title);
		params.put("Content", title + "，请律师帮忙看看");
		params.put("KClassID", "11");
		// Posts the question and parses the id field from the JSON response.
		return new JSONObject(ApiClient.post(app, "https://www.advice-portal.example/api/askadd.html", params)).getString("id");
	}

	@Test
	public void myQuestionsAndMyRepliesAreListedOnTheirTabs() throws Exception {
		Account asker = Accounts.add(Accounts.unusedPhone(), "pass1234", "1");
		// The asker's question gets the lawyer's reply, and the lawyer asks one of his own, so
		// each tab has a title only it should show.
		String question = ask(Accounts.login(asker), "房屋买卖合同纠纷");
		// newUser logs the lawyer in, so the screen below belongs to him.
		Account lawyer = TestLogin.newUser("2");
		ask(lawyer.token, "律师自己的提问");
		Map reply = new HashMap();
		reply.put("Token", lawyer.token);
		reply.put("Content", "建议先协商");
		// The question id goes in the query string; the token and reply text go in the posted
		// body.
		ApiClient.post(app, "https://www.advice-portal.example/api/askreply.html?id=" + question, reply);

		final MyAdviseReplyActivity screen = Robolectric.setupActivity(MyAdviseReplyActivity.class);
		final View pager = screen.findViewById(R.id.vPager);
		Await.until(() -> shows(pager, "律师自己的提问"));
		// The first tab lists only the lawyer's own question, not one he merely replied to.
		assertFalse(shows(pager, "房屋买卖合同纠纷"));

		screen.findViewById(R.id.replyTabContainer).performClick();
		// The reply tab lists the answered question with a reply count of 1.
		Await.until(() -> shows(pager, "房屋买卖合同纠纷") && shows(pager, "1回复"));
	}

	/** The check box of the reply row that shows the title. */
	private static CheckBox box(ListView list, String title) {
		// Searches only the laid-out children, so a row scrolled off screen returns null just like
		// a missing one.
		for (int i = 0; i < list.getChildCount(); i++) {
			if (shows(list.getChildAt(i), title))
				return (CheckBox) list.getChildAt(i).findViewById(R.id.chk_select);
		}
		return null;
	}

	@Test
	public void editModeTicksTheTappedReply() throws Exception {
		// The asker's token; the questions are posted in the order of titles, so the last one
		// posted lists first.
		String asker = Accounts.login(Accounts.add(Accounts.unusedPhone(), "pass1234", "1"));
		// the list is newest first: 第一个问题, 第二个问题, 第三个问题
		String[] titles = { "第三个问题", "第二个问题", "第一个问题" };
		Account lawyer = TestLogin.newUser("2");
		for (String title : titles) {
			Map reply = new HashMap();
			reply.put("Token", lawyer.token);
			reply.put("Content", "建议先协商");
			ApiClient.post(app, "https://www.advice-portal.example/api/askreply.html?id=" + ask(asker, title), reply);
		}
		MyAdviseReplyActivity screen = Robolectric.setupActivity(MyAdviseReplyActivity.class);
		// a swipe to the replies page loads them once (a tap on the tab loads them twice)
		((ViewPager) screen.findViewById(R.id.vPager)).setCurrentItem(1);
		final ListView list = ((PullToRefreshListView) screen.findViewById(R.id.appAdviseReplyCheckList))
				.getRefreshableView();
		// Waits until the newest reply's row is laid out.
		Await.until(() -> box(list, "第三个问题") != null);
		// Switches the list into edit mode, where a row tap ticks its box.
		screen.findViewById(R.id.chatTabBar).performClick();

		// row 0 of the list view is the pull-to-refresh header; the second question is at 2
		list.performItemClick(list.getChildAt(2), 2, 2);
		// Waits for the layout the tap requests, so the boxes are read after the rows are redrawn.
		Await.until(() -> !list.isLayoutRequested());
		assertTrue(box(list, "第二个问题").isChecked());
		// The other two rows stay unticked.
		assertFalse(box(list, "第一个问题").isChecked() || box(list, "第三个问题").isChecked());
	}
}
