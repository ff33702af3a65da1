/*
 * Tests the lawyer tab of the main screen with lawyers added through lawyer, which creates kind
 * "2" accounts with a display name. openTab waits for the list view, and names collects the
 * ArticleInfo titles the adapter holds. The other lawyer tests in the package reuse all three
 * helpers. The tests cover the area filter from the two-column popup and loading the next page
 * after a failed pull up. They also cover the map of nearby lawyers, built from the last known GPS
 * location, whose marker opens the lawyer detail.
 */
package com.solnovo.app.lawyers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.solnovo.app.AppTestRunner;
import com.solnovo.app.Await;
import com.solnovo.app.Paging;
import com.solnovo.app.R;
import com.solnovo.app.data.RegionData;
import com.solnovo.app.model.ArticleInfo;
import com.solnovo.app.ui.MainActivity;
import com.solnovo.app.ui.OnlineLawyerDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stub.server.Account;
import stub.server.Accounts;

/**
 * The lawyer tab (tab 0 of the main screen): the online lawyers list, its area filter and the map of
 * nearby lawyers.
 */
@RunWith(AppTestRunner.class)
public class LawyerTabTest {

	/** The main screen on its first tab, once the lawyer list is on screen. */
	static MainActivity openTab() throws Exception {
		final MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		Await.until(() -> activity.findViewById(R.id.lawyer_list) != null);
		return activity;
	}

	/**
	 * Adds a lawyer account with a fixed password and the given UserName; callers set further
	 * fields such as AreaID or IsRenZheng on the returned account.
	 */
	static Account lawyer(String name) {
		Account lawyer = Accounts.add(Accounts.unusedPhone(), "pw123456", "2");
		lawyer.put("UserName", name);
		return lawyer;
	}

	/**
	 * Rows that are not ArticleInfo are skipped and do not count.
	 */
	static List<String> names(ListView list) {
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (list.getAdapter().getItem(i) instanceof ArticleInfo)
				names.add(((ArticleInfo) list.getAdapter().getItem(i)).getTitle());
		}
		return names;
	}

	@Test
	public void listsLawyersAndFiltersThemByArea() throws Exception {
		// City 0 of region 1 is the one the popup pick below selects, and entry 2 is the name the
		// area text then shows.
		RegionData regions = new RegionData(RuntimeEnvironment.getApplication(), true);
		ArrayList city = (ArrayList) regions.getCities(1).get(0);
		// Puts the local lawyer in the first district of that city, using entry 0 as the id; the
		// other lawyer has no area.
		lawyer("本地律师").put("AreaID", (String) ((ArrayList) regions.getDistricts(1, 0).get(0)).get(0));
		lawyer("外地律师");
		MainActivity activity = openTab();
		final ListView list = ((PullToRefreshListView) activity.findViewById(R.id.lawyer_list)).getRefreshableView();
		// Waits for the unfiltered list to hold the far lawyer, so his later absence comes from
		// the filter.
		Await.until(() -> names(list).contains("外地律师"));
		assertTrue(names(list).contains("本地律师"));

		activity.findViewById(R.id.map_list).performClick();
		View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		((ListView) popup.findViewById(R.id.two_menu_left)).performItemClick(null, 1, 1);
		((ListView) popup.findViewById(R.id.two_menu_right)).performItemClick(null, 0, 0);
		// Left row 1 and right row 0 select that city; the list reloads without the lawyer who has
		// no area.
		Await.until(() -> !names(list).contains("外地律师"));
		assertTrue(names(list).contains("本地律师"));
		assertEquals(city.get(2), ((TextView) activity.findViewById(R.id.lawyer_area_text)).getText().toString());
	}

	@Test
	public void aPullUpAfterAFailedOneLoadsTheNextPage() throws Exception {
		// Twenty lawyers added as 0 to 19; the waits below expect the first page to reach down to
		// 10 and lawyer 9 to be on the next page.
		for (int i = 0; i < 20; i++)
			lawyer("翻页律师" + i);
		MainActivity activity = openTab();
		PullToRefreshListView view = (PullToRefreshListView) activity.findViewById(R.id.lawyer_list);
		final ListView list = view.getRefreshableView();
		Await.until(() -> names(list).contains("翻页律师10"));
		// A failed pull up must not advance the page, so the next pull up still loads the page
		// holding lawyer 9.
		Paging.failedPullUp(view);
		Paging.pullUp(view);
		Await.until(() -> names(list).contains("翻页律师9"));
	}

	@Test
	public void flipsToTheMapOfNearbyLawyers() throws Exception {
		// The near lawyer is a hundredth of a degree from the device's position on each axis; the
		// far one is several degrees away.
		Account near = lawyer("附近律师");
		near.put("Lon", "116.40");
		near.put("Lat", "39.90");
		Account far = lawyer("远处律师");
		far.put("Lon", "121.47");
		far.put("Lat", "31.23");
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLongitude(116.41);
		here.setLatitude(39.91);
		LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(
				Context.LOCATION_SERVICE);
		// The tab reads this last known GPS fix as the device's position.
		shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

		final MainActivity activity = openTab();
		activity.findViewById(R.id.lawyer_map_flip).performClick();
		final BaiduMap map = ((MapView) activity.findViewById(R.id.lawyer_map_view)).getMap();
		// Waits for both the back button, which shows once the map side is up, and the first
		// marker.
		Await.until(() -> activity.findViewById(R.id.lawyer_back).getVisibility() == View.VISIBLE
				&& map.getOverlays().size() > 0);
		// Exactly one marker, at the near lawyer's latitude, so the far lawyer is left off the
		// map.
		assertEquals(1, map.getOverlays().size());
		assertEquals(39.90, ((Marker) map.getOverlays().get(0)).getPosition().latitude, 1e-9);

		// Tapping the marker opens the detail, with the lawyer's UserID as the Id extra.
		map.performMarkerClick((Marker) map.getOverlays().get(0));
		Intent detail = shadowOf(activity).getNextStartedActivity();
		assertEquals(OnlineLawyerDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(near.get("UserID"), detail.getStringExtra("Id"));
	}
}
