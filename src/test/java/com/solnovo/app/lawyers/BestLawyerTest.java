/*
 * Opens the best-lawyer screen through the lawyer tab's button and checks its list, using lawyers
 * added with LawyerTabTest.lawyer. One test tops verified lawyers up to exactly ten so the first
 * page is full. It then checks that pulling up from the end shows the no-more-data toast while the
 * ten rows stay. The other checks that verified lawyers list by descending points, and that an
 * unverified one is left out even with more points.
 */
package com.solnovo.app.lawyers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.solnovo.app.AppTestRunner;
import com.solnovo.app.Await;
import com.solnovo.app.R;
import com.solnovo.app.model.ArticleInfo;
import com.solnovo.app.ui.MainActivity;
import com.solnovo.app.ui.MyhomePageBestLawyerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stub.server.Account;
import stub.server.Accounts;

/**
 * The best lawyers, opened from the lawyer tab: the verified lawyers, most points first.
 */
@RunWith(AppTestRunner.class)
public class BestLawyerTest {

	/**
	 * Builds the screen from the intent the main screen started, so the button click must come
	 * before the read.
	 */
	private static MyhomePageBestLawyerActivity open() throws Exception {
		MainActivity main = LawyerTabTest.openTab();
		main.findViewById(R.id.lawyer_consult_best).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		return Robolectric.buildActivity(MyhomePageBestLawyerActivity.class, intent).setup().get();
	}

	@Test
	public void aFullLastPageStaysWhenPullingUpForMore() throws Exception {
		// Counts the verified lawyers already present from this or earlier tests, so the top-up
		// reaches ten instead of adding ten.
		int verified = 0;
		for (Account account : Accounts.all())
			if (account.get("UserKind").equals("2") && account.get("IsRenZheng").equals("1"))
				verified++;
		// Adds lawyers up to ten, e.g. with 3 present it adds seven, named with indexes 3 to 9.
		for (; verified < 10; verified++)
			LawyerTabTest.lawyer("认证律师" + verified).put("IsRenZheng", "1");
		assertEquals(10, verified);
		MyhomePageBestLawyerActivity activity = open();
		PullToRefreshListView view = (PullToRefreshListView) activity
				.findViewById(R.id.myhomepage_list_bestlayerPullToRefreshListView);
		final ListView list = view.getRefreshableView();
		// Ten matches a full first page; names counts only ArticleInfo rows.
		Await.until(() -> LawyerTabTest.names(list).size() == 10);

		// PULL_FROM_END makes setRefreshing act as a pull up for the next page.
		view.setMode(Mode.PULL_FROM_END);
		view.setRefreshing();
		Await.until(() -> activity.getString(R.string.no_more_data).equals(ShadowToast.getTextOfLatestToast()));
		// The ten rows stay, so an empty next page must not clear the list.
		assertEquals(10, LawyerTabTest.names(list).size());
	}

	@Test
	public void listsVerifiedLawyersByPoints() throws Exception {
		// Rows are name, verified flag and points; the unverified lawyer has the most points, so
		// his absence shows filtering and not ranking.
		for (String[] row : new String[][] { { "优秀律师乙", "1", "50" }, { "普通律师", "0", "900" }, { "优秀律师甲", "1", "80" } }) {
			Account lawyer = LawyerTabTest.lawyer(row[0]);
			lawyer.put("IsRenZheng", row[1]);
			lawyer.put("JiFen", row[2]);
		}
		MyhomePageBestLawyerActivity activity = open();
		final ListView list = ((PullToRefreshListView) activity
				.findViewById(R.id.myhomepage_list_bestlayerPullToRefreshListView)).getRefreshableView();
		Await.until(() -> list.getAdapter().getCount() > 2);
		StringBuilder names = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (list.getAdapter().getItem(i) instanceof ArticleInfo)
				names.append(((ArticleInfo) list.getAdapter().getItem(i)).getTitle()).append(' ');
		}
		// Uses contains, since lawyers from other tests may also list; the two must still be
		// adjacent, with the higher points first.
		assertTrue(names.toString(), names.toString().contains("优秀律师甲 优秀律师乙 "));
		assertTrue(names.toString(), !names.toString().contains("普通律师"));
	}
}
