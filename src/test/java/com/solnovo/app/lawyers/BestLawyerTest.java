package com.solnovo.app.lawyers;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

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

import stub.server.Account;

/**
 * The best lawyers, opened from the lawyer tab: the verified lawyers, most points first.
 */
@RunWith(AppTestRunner.class)
public class BestLawyerTest {

	@Test
	public void listsVerifiedLawyersByPoints() throws Exception {
		for (String[] row : new String[][] { { "优秀律师乙", "1", "50" }, { "普通律师", "0", "900" }, { "优秀律师甲", "1", "80" } }) {
			Account lawyer = LawyerTabTest.lawyer(row[0]);
			lawyer.put("IsRenZheng", row[1]);
			lawyer.put("JiFen", row[2]);
		}
		MainActivity main = LawyerTabTest.openTab();
		main.findViewById(R.id.lawyer_consult_best).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		MyhomePageBestLawyerActivity activity = Robolectric.buildActivity(MyhomePageBestLawyerActivity.class, intent)
				.setup().get();
		final ListView list = ((PullToRefreshListView) activity
				.findViewById(R.id.myhomepage_list_bestlayerPullToRefreshListView)).getRefreshableView();
		Await.until(() -> list.getAdapter().getCount() > 2);
		StringBuilder names = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (list.getAdapter().getItem(i) instanceof ArticleInfo)
				names.append(((ArticleInfo) list.getAdapter().getItem(i)).getTitle()).append(' ');
		}
		assertTrue(names.toString(), names.toString().contains("优秀律师甲 优秀律师乙 "));
		assertTrue(names.toString(), !names.toString().contains("普通律师"));
	}
}
