/*
 * Tests the lawyer detail screen reached from a lawyer's row in the lawyer tab. openDetail taps
 * the row whose ArticleInfo id equals the account's UserID, builds the started activity and waits
 * until the name is filled, so each test starts with the profile loaded. The tests check the
 * profile fields, and that confirming the call dialog starts ACTION_CALL to the lawyer's phone.
 * They also check that the consult button sends a logged-out user to login with consultation
 * extras, and a logged-in user straight to the question form.
 */
package com.solnovo.app.lawyers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.solnovo.app.AppTestRunner;
import com.solnovo.app.Await;
import com.solnovo.app.R;
import com.solnovo.app.TestLogin;
import com.solnovo.app.model.ArticleInfo;
import com.solnovo.app.ui.LegalcounselingPublishcounselingActivity;
import com.solnovo.app.ui.LoginActivity;
import com.solnovo.app.ui.MainActivity;
import com.solnovo.app.ui.OnlineLawyerDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import stub.server.Account;

/**
 * A lawyer's detail, opened from his row of the lawyer tab: his profile, a call, an online consultation.
 */
@RunWith(AppTestRunner.class)
public class LawyerDetailTest {

	/** Taps the lawyer's row in the lawyer tab; the detail screen it opens, once it shows him. */
	static OnlineLawyerDetailActivity openDetail(Account lawyer) throws Exception {
		MainActivity main = LawyerTabTest.openTab();
		final ListView list = ((PullToRefreshListView) main.findViewById(R.id.lawyer_list)).getRefreshableView();
		Await.until(() -> list.getAdapter().getCount() > 2);
		// Only a row whose id matches is clicked; if the lawyer is not among the loaded rows,
		// nothing is clicked and no intent is started.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			Object item = list.getAdapter().getItem(i);
			if (item instanceof ArticleInfo && ((ArticleInfo) item).getId().equals(lawyer.get("UserID")))
				list.performItemClick(null, i, i);
		}
		Intent intent = shadowOf(main).getNextStartedActivity();
		OnlineLawyerDetailActivity activity = Robolectric.buildActivity(OnlineLawyerDetailActivity.class, intent)
				.setup().get();
		final TextView name = (TextView) activity.findViewById(R.id.lawyer_detail_name);
		// The name fills in after setup, so callers read the profile only once it appears.
		Await.until(() -> name.getText().length() > 0);
		return activity;
	}

	@Test
	public void showsTheLawyerAndCallsHim() throws Exception {
		Account lawyer = LawyerTabTest.lawyer("详情律师");
		// Sets a field only this test reads, so the field view's text shows the detail came from
		// this account.
		lawyer.put("LingYu", "合同纠纷");
		OnlineLawyerDetailActivity activity = openDetail(lawyer);
		assertEquals("详情律师", ((TextView) activity.findViewById(R.id.lawyer_detail_name)).getText().toString());
		assertEquals("合同纠纷", ((TextView) activity.findViewById(R.id.lawyer_detail_field)).getText().toString());

		activity.findViewById(R.id.lawyer_detail_call).performClick();
		// The call goes through a confirm dialog, and the intent is started only by its positive
		// button.
		ShadowDialog.getLatestDialog().findViewById(R.id.dialogPositive).performClick();
		Intent call = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		// The data is "tel:" followed by the account's MTel, e.g. 13800000000 gives
		// tel:13800000000.
		assertEquals("tel:" + lawyer.get("MTel"), call.getDataString());
	}

	@Test
	public void consultingWhenLoggedOutAsksToLogIn() throws Exception {
		Account lawyer = LawyerTabTest.lawyer("咨询律师");
		// No login is made here, so the consult tap leads to the login prompt.
		OnlineLawyerDetailActivity activity = openDetail(lawyer);
		activity.findViewById(R.id.lawyer_detail_consult).performClick();
		// Confirming this dialog is what starts the login screen.
		ShadowDialog.getLatestDialog().findViewById(R.id.dialogPositive).performClick();
		Intent login = shadowOf(activity).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
		// The extras name the pending action and the chosen lawyer, carried through the login
		// screen.
		assertEquals("publishLegalCounseling", login.getStringExtra("publish"));
		assertEquals(lawyer.get("UserID"), login.getStringExtra("toLawyerId"));
	}

	@Test
	public void consultingWhenLoggedInOpensTheQuestionFormForHim() throws Exception {
		// Logged in first, so no dialog comes up and the consult tap starts the form directly.
		TestLogin.newUser("1");
		Account lawyer = LawyerTabTest.lawyer("提问律师");
		OnlineLawyerDetailActivity activity = openDetail(lawyer);
		activity.findViewById(R.id.lawyer_detail_consult).performClick();
		Intent form = shadowOf(activity).getNextStartedActivity();
		assertEquals(LegalcounselingPublishcounselingActivity.class.getName(), form.getComponent().getClassName());
		assertEquals(lawyer.get("UserID"), form.getStringExtra("toLawyerId"));
	}
}
