/*
 * Tests the asset market list on tab 3 of the main screen against assets published through
 * AppContext.addAsset. publish builds the request parameters; open shows the tab and waits for the
 * first load and the category popup. titles joins the listed titles, and pick taps a group and
 * then a child in the latest two-column popup. One test checks price sorting and the area and
 * category filters; the other checks that opening an asset asks for login until a user is logged
 * in, and that the detail screen counts the view.
 */
package com.solnovo.app.consult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.solnovo.app.start.TabsTest;
import com.solnovo.app.ui.MainActivity;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.solnovo.app.AppContext;
import com.solnovo.app.AppTestRunner;
import com.solnovo.app.Await;
import com.solnovo.app.R;
import com.solnovo.app.TestLogin;
import com.solnovo.app.data.RegionData;
import com.solnovo.app.model.BadCaseDetail;
import com.solnovo.app.model.ParamNames;
import com.solnovo.app.ui.BusinessMarketAssestsDetail;

import java.util.ArrayList;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stub.server.Account;
import stub.server.Accounts;

@RunWith(AppTestRunner.class)
public class MarketListFragmentTest {

	private final AppContext app = (AppContext) RuntimeEnvironment.getApplication();

	/**
	 * Publishes one asset as the user whose token is passed and fails the test at once if the
	 * server refuses it; an empty areaId leaves the asset without an area.
	 */
	private void publish(String title, String kind, String areaId, String token, String price) throws Exception {
		HashMap map = new HashMap();
		map.put("Title", title);
		map.put("Content", "资产描述");
		map.put("Token", token);
		map.put("Kind", kind);
		map.put("JinE", price);
		map.put("AreaID", areaId);
		ParamNames names = new ParamNames();
		names.setParams(map);
		assertTrue(app.addAsset(names).getSuccess());
	}

	private MarketListFragment open() throws Exception {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		TabsTest.openTab(main, 3);
		final MarketListFragment market = (MarketListFragment) main.getSupportFragmentManager()
				.findFragmentById(R.id.realtabcontent);
		// categoryPopup is awaited along with dataLoaded so that later header taps find their
		// popup built.
		Await.until(() -> market.dataLoaded && market.categoryPopup != null);
		return market;
	}

	/**
	 * Appends ';' after each title, e.g. A and B give "A;B;", which lets startsWith check order.
	 */
	private String titles(MarketListFragment market) {
		String titles = "";
		for (Object item : market.items)
			titles += ((BadCaseDetail) item).getTitle() + ";";
		return titles;
	}

	private void pick(final MarketListFragment market, int group, int child) throws Exception {
		// Reads the latest popup window, so the header tap that opens it must come just before
		// this call.
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		for (int[] click : new int[][] { { R.id.two_menu_left, group }, { R.id.two_menu_right, child } }) {
			ListView list = (ListView) popup.getContentView().findViewById(click[0]);
			// Builds the row view from the adapter so the click listener receives a real view for
			// that position.
			list.performItemClick(list.getAdapter().getView(click[1], null, null), click[1], click[1]);
		}
		// Each pick reloads the list, so titles are read only after dataLoaded.
		Await.until(() -> market.dataLoaded);
	}

	@Test
	public void filtersByAreaAndCategoryAndOrdersByPrice() throws Exception {
		Account user = Accounts.add(Accounts.unusedPhone(), "pass1234", "1");
		// The user id goes into both titles so they can be told apart from assets published by
		// other tests.
		String tag = user.get("UserID");
		// First city of region 0: entry 0 is the area id given to the second asset, and entry 2 is
		// the name the area header shows after picking it.
		ArrayList<String> city = (ArrayList<String>) new RegionData(app, false).getCities(0).get(0);
		// No area, price "1", and published first, so this asset is both the older and the cheaper
		// one.
		publish("住宅" + tag, "31", "", Accounts.login(user), "1");
		publish("债权" + tag, "11", city.get(0), Accounts.login(user), "2");
		MarketListFragment market = open();
		assertEquals("金融资产交易", ((android.widget.TextView) market.getView().findViewById(R.id.layout_title_textview)).getText());
		assertTrue(titles(market).contains("住宅" + tag) && titles(market).contains("债权" + tag));

		// newest first; the price header orders by price, a second tap restores the default order
		assertTrue(titles(market).indexOf("债权" + tag) < titles(market).indexOf("住宅" + tag));
		((android.view.View) market.priceText.getParent()).performClick();
		// Under price sort the cheaper, older asset moves ahead of the newer one.
		Await.until(() -> market.dataLoaded);
		assertEquals("价格升序", market.priceText.getText().toString());
		assertTrue(titles(market).startsWith("住宅" + tag + ";债权" + tag));
		((android.view.View) market.priceText.getParent()).performClick();
		Await.until(() -> market.dataLoaded);
		assertEquals("默认排序", market.priceText.getText().toString());
		// A second tap on the same header restores newest first.
		assertTrue(titles(market).startsWith("债权" + tag + ";住宅" + tag));

		// each header opens its own list and shows the pick
		((android.view.View) market.areaText.getParent()).performClick();
		// Group 1, child 0 picks the city the second asset was published with; the first asset has
		// no area and drops out.
		pick(market, 1, 0);
		assertEquals(city.get(2), market.areaText.getText().toString());
		assertTrue(titles(market).contains("债权" + tag) && !titles(market).contains("住宅" + tag));

		((android.view.View) market.typeText.getParent()).performClick();
		// The area filter stays on, so with this category picked as well the list ends up empty.
		pick(market, 3, 0);
		assertEquals("住宅", market.typeText.getText().toString());
		assertEquals("", titles(market));
	}

	@Test
	public void detailNeedsLogin() throws Exception {
		// Publishes with a throwaway account, so no user is logged in when the list opens.
		publish("详情资产", "41", "", Accounts.login(Accounts.add(Accounts.unusedPhone(), "pass1234", "1")), "100");
		MarketListFragment market = open();
		ListView list = market.listView.getRefreshableView();
		// row 0 of the list view is the pull-to-refresh header
		list.performItemClick(null, 1, 0);
		// Without a login the tap only shows the login dialog and starts nothing.
		assertTrue(market.loginDialog.isShowing());
		assertEquals(null, shadowOf(market.getActivity()).getNextStartedActivity());

		market.loginDialog.dismiss();
		// Logs a user in, so the same tap now opens the detail screen.
		TestLogin.newUser("1");
		list.performItemClick(null, 1, 0);
		final BusinessMarketAssestsDetail detail = Robolectric.buildActivity(BusinessMarketAssestsDetail.class,
				shadowOf(market.getActivity()).getNextStartedActivity()).setup().get();
		final android.widget.TextView name = (android.widget.TextView) detail.findViewById(R.id.tv_assests_detail_name);
		Await.until(() -> name.getText().length() > 0);
		assertEquals("详情资产", name.getText().toString());
		// The count reads 1, so the earlier tap without a login did not count as a view.
		assertEquals("浏览次数： 1", ((android.widget.TextView) detail.findViewById(R.id.tv_assests_detail_area)).getText().toString());
	}
}
