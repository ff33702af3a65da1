/*
 * Tests that tapping a newly added lawyer in the online-lawyer list starts
 * OnlineLawyerDetailActivity with that lawyer's UserID as the "Id" extra.
 */
package com.solnovo.app.ui;

import static com.solnovo.app.ui.ConsultTestSupport.await;
import static com.solnovo.app.ui.ConsultTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.solnovo.app.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import stub.server.Account;
import stub.server.Accounts;

@RunWith(AppTestRunner.class)
public class SelectOnlineLawyerTest {

	@Test
	public void pickedLawyerOpensHisDetail() throws Exception {
		// UserKind "2" makes the account a lawyer, so it is one of the accounts the list can show.
		final Account lawyer = Accounts.add(Accounts.unusedPhone(), "secret1", "2");
		// Appending the UserID makes the name unique among the static in-memory accounts, so
		// looking up a row by this name finds this lawyer.
		lawyer.put("UserName", "王律师" + lawyer.get("UserID"));

		LegalcounselingSelectOnlinelawyer select = Robolectric.setupActivity(LegalcounselingSelectOnlinelawyer.class);
		final ListView list = select.listView.getRefreshableView();
		// Waits until the list shows a row with this name, because the list is not filled by the
		// time setupActivity returns.
		await(() -> row(list, lawyer.get("UserName")) >= 0);
		ConsultTestSupport.tap(list, lawyer.get("UserName"));
		Intent detail = shadowOf(select).getNextStartedActivity();
		assertEquals(OnlineLawyerDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(lawyer.get("UserID"), detail.getStringExtra("Id"));
	}
}
