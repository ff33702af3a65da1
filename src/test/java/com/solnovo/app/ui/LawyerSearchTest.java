/*
 * Runs the search screen opened from the main screen's lawyer tab, after seeding data by posting
 * forms to the server's API with a logged-in token. publish builds each form from alternating key
 * and value arguments and fails unless the reply holds the success text. search opens the filter
 * popup, picks a type by its row position and taps search. Results arrive asynchronously, so each
 * test polls through ConsultTestSupport.await until the list for that type holds a row with the
 * expected title.
 */
package com.solnovo.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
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
import org.robolectric.shadows.ShadowToast;

import stub.server.Account;
import stub.server.Accounts;

/**
 * The search opened from the lawyer tab: an empty word is refused; lawyers, questions, cases and assets
 * are found by a word of their name or title.
 */
@RunWith(AppTestRunner.class)
public class LawyerSearchTest {

	/** Publishes through the server's API as the user with the token; the keys and values alternate. */
	private static void publish(String path, String token, String... fields) throws Exception {
		Map<String, String> form = new HashMap<String, String>();
		// The token goes in first, so a "Token" pair in fields would replace it, because later
		// puts overwrite earlier ones.
		form.put("Token", token);
		// Fields are read in pairs, with i as the key and i + 1 as its value; an odd count makes
		// fields[i + 1] throw ArrayIndexOutOfBoundsException on the last key.
		for (int i = 0; i < fields.length; i += 2)
			form.put(fields[i], fields[i + 1]);
		String answer = ApiClient.post(RuntimeEnvironment.getApplication(), "https://www.lawservice.example/api/" + path, form);
		// The server's reply is the assertion message, so a refused publish shows what the server
		// answered.
		assertTrue(answer, answer.contains("发布成功"));
	}

	/** Picks the type (0 lawyers, 1 questions, 2 cases, 3 assets) in the filter popup and searches. */
	private static void search(MyhomePageSearchActivity search, int type) {
		// The filter popup has to be open before its type list exists, and getLatestPopupWindow
		// then returns that popup.
		search.findViewById(R.id.search_filter_linearlayout).performClick();
		((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.listlaw)).performItemClick(null, type, type);
		// The search runs only on this tap, after the type is set, so the chosen type applies to
		// this query.
		search.findViewById(R.id.search_icon_search).performClick();
	}

	@Test
	public void searchesEachKindByAWord() throws Exception {
		// The kind "2" account carries the word in its UserName and is the row expected in the
		// lawyer list (type 0); the kind "1" account posts the question, case and asset.
		Accounts.add(Accounts.unusedPhone(), "pw123456", "2").put("UserName", "遗嘱律师");
		String token = Accounts.login(Accounts.add(Accounts.unusedPhone(), "pw123456", "1"));
		publish("askadd.html", token, "Title", "遗嘱问题", "Content", "如何立遗嘱", "KClassID", "11");
		publish("weituoadd.html", token, "Title", "遗嘱案件", "Content", "遗产纠纷", "KClassID", "11", "JinE", "500");
		publish("zichanadd.html", token, "Title", "遗嘱资产", "Content", "房产", "Kind", "1", "JinE", "800");

		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		// Polls until the tab's search button exists before tapping it.
		ConsultTestSupport.await(() -> main.findViewById(R.id.lawyer_consult_search) != null);
		main.findViewById(R.id.lawyer_consult_search).performClick();
		// The search screen is built from the intent that the tap started, so it receives whatever
		// MainActivity put in that intent.
		final MyhomePageSearchActivity search = Robolectric.buildActivity(MyhomePageSearchActivity.class,
				shadowOf(main).getNextStartedActivity()).setup().get();
		// With the edit box still empty, tapping search must show only the keyword hint toast.
		search.findViewById(R.id.search_icon_search).performClick();
		assertEquals(search.getString(R.string.search_hint_input_keywords), ShadowToast.getTextOfLatestToast());

		((EditText) search.findViewById(R.id.search_edit_frame)).setText("遗嘱");
		// Both arrays are indexed by type 0 to 3, so lists[type] and found[type] belong to the
		// type that search picks.
		int[] lists = { R.id.search_nr_proposal_listview, R.id.search_nr_information_listview,
				R.id.search_nr_case_listview, R.id.search_nr_realestate_listview };
		String[] found = { "遗嘱律师", "遗嘱问题", "遗嘱案件", "遗嘱资产" };
		for (int type = 0; type < 4; type++) {
			search(search, type);
			final ListView list = ((PullToRefreshListView) search.findViewById(lists[type])).getRefreshableView();
			final String title = found[type];
			// Requiring isShown as well as the row proves that, of the four lists, the one for
			// this type is on screen.
			ConsultTestSupport.await(() -> ConsultTestSupport.row(list, title) >= 0 && list.isShown());
		}
	}

	@Test
	public void lawyersAndAssetsLoadTheirNextPageAfterAFailedOne() throws Exception {
		// Adding a fresh phone number makes the key unique, so only the eleven records made here
		// match it.
		String key = "翻页" + Accounts.unusedPhone();
		String token = Accounts.login(Accounts.add(Accounts.unusedPhone(), "pw123456", "1"));
		// The test expects the newest first and ten to a page: index 1 appears on the first page
		// and index 0, the oldest, only after a pull-up.
		for (int i = 0; i < 11; i++) {
			Accounts.add(Accounts.unusedPhone(), "pw123456", "2").put("UserName", key + "律师" + i);
			publish("zichanadd.html", token, "Title", key + "资产" + i, "Content", "房产", "Kind", "1", "JinE", "800");
		}
		MyhomePageSearchActivity search = Robolectric.setupActivity(MyhomePageSearchActivity.class);
		((EditText) search.findViewById(R.id.search_edit_frame)).setText(key);
		// types[k] and lists[k] pair the lawyer search (0) and the asset search (3) with their
		// lists.
		int[] types = { 0, 3 };
		int[] lists = { R.id.search_nr_proposal_listview, R.id.search_nr_realestate_listview };
		String[] kinds = { "律师", "资产" };
		for (int k = 0; k < 2; k++) {
			search(search, types[k]);
			PullToRefreshListView view = (PullToRefreshListView) search.findViewById(lists[k]);
			final ListView list = view.getRefreshableView();
			final String title = key + kinds[k];
			ConsultTestSupport.await(() -> ConsultTestSupport.row(list, title + 1) >= 0);
			// A failed pull-up comes before a good one; row 0 still has to appear, so the failure
			// must leave paging able to continue.
			Paging.failedPullUp(view);
			Paging.pullUp(view);
			ConsultTestSupport.await(() -> ConsultTestSupport.row(list, title + 0) >= 0);
		}
	}

	@Test
	public void aWordWithAPercentSignIsSearchedAsTyped() throws Exception {
		String token = Accounts.login(Accounts.add(Accounts.unusedPhone(), "pw123456", "1"));
		publish("askadd.html", token, "Title", "年化5%利息过高", "Content", "借款利息", "KClassID", "11");

		final MyhomePageSearchActivity search = Robolectric.setupActivity(MyhomePageSearchActivity.class);
		((EditText) search.findViewById(R.id.search_edit_frame)).setText("5%利息");
		search(search, 1);
		final ListView list = ((PullToRefreshListView) search.findViewById(R.id.search_nr_information_listview))
				.getRefreshableView();
		ConsultTestSupport.await(() -> ConsultTestSupport.row(list, "年化5%利息过高") >= 0);
	}
}
