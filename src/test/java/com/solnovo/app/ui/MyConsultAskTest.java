package com.solnovo.app.ui;

import static com.solnovo.app.ui.ConsultTestSupport.ask;
import static com.solnovo.app.ui.ConsultTestSupport.await;
import static com.solnovo.app.ui.ConsultTestSupport.login;
import static com.solnovo.app.ui.ConsultTestSupport.question;
import static com.solnovo.app.ui.ConsultTestSupport.row;
import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.solnovo.app.AppTestRunner;
import com.solnovo.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import stub.server.Account;

@RunWith(AppTestRunner.class)
public class MyConsultAskTest {

	private static ListView list(android.support.v4.app.Fragment page, int id) {
		return ((PullToRefreshListView) page.getView().findViewById(id)).getRefreshableView();
	}

	@Test
	public void userSeesOpenAndResolvedQuestionsOnTwoTabs() throws Exception {
		Account user = login("1");
		final String open = "公司拖欠工资" + user.get("UserID");
		final String resolved = "交通事故赔偿" + user.get("UserID");
		ask(open, false, null);
		ask(resolved, false, null).put("IsOver", "1");

		MyConsultAskActivity activity = Robolectric.setupActivity(MyConsultAskActivity.class);
		assertEquals(2, activity.pageFragments.size());
		final ListView asks = list(activity.askFragment, R.id.consulting_listview);
		final ListView answered = list(activity.answerFragment, R.id.listview);
		await(() -> row(asks, open) >= 0 && row(answered, resolved) >= 0);
		assertEquals(-1, row(asks, resolved));
		assertEquals(-1, row(answered, open));
	}

	@Test
	public void lawyerDeletesOneOfHisQuestions() throws Exception {
		Account lawyer = login("2");
		final String title = "律所合伙协议纠纷" + lawyer.get("UserID");
		ask(title, false, null);

		MyConsultAskActivity activity = Robolectric.setupActivity(MyConsultAskActivity.class);
		assertEquals(3, activity.pageFragments.size());
		((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(2);
		final ListView mine = list(activity.consultListFragment, R.id.consult_lv_content);
		await(() -> row(mine, title) >= 0);
		activity.findViewById(R.id.sendLayout).performClick();
		final View selectBar = activity.consultListFragment.getView().findViewById(R.id.consult_rl_select);
		await(() -> selectBar.getVisibility() == View.VISIBLE);
		int position = row(mine, title);
		mine.getAdapter().getView(position, null, mine).findViewById(R.id.select).performClick();
		mine.getAdapter().getView(position, null, mine);
		activity.consultListFragment.getView().findViewById(R.id.consult_tv_delete).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.dialogPositive).performClick();
		await(() -> question(title) == null);
	}
}
