/*
 * Walks a user through offering assets for transfer: the form, its preview, the success screen and
 * the user's own asset list. The form is checked on the way: a submit without a title and then one
 * without an amount each leave an error on the field and start nothing. The type is chosen with
 * click, which taps a row of one list in the two-column popup's content view. The stub server's
 * Zichan.ASSETS list then holds the stored record, whose fields must match what was entered, and
 * MySellAssestsActivity must show exactly that one item.
 */
package com.solnovo.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.solnovo.app.AppTestRunner;
import com.solnovo.app.Await;
import com.solnovo.app.R;
import com.solnovo.app.TestLogin;
import com.solnovo.app.model.BadCaseDetail;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stub.server.Account;
import stub.server.api.Zichan;

@RunWith(AppTestRunner.class)
public class AssignAssestsTest {

	static void click(PopupWindow popup, int list, int row) {
		ListView view = (ListView) popup.getContentView().findViewById(list);
		view.performItemClick(view.getAdapter().getView(row, null, null), row, row);
	}

	@Test
	public void assignThroughFormAndPreviewShowsInMyAssets() throws Exception {
		Account user = TestLogin.newUser("1");
		// Clears the activities started during login, so the started-activity checks that follow
		// see only what the form and its screens start.
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		BusinessMarketAssignAssests form = Robolectric.buildActivity(BusinessMarketAssignAssests.class).setup().get();
		form.findViewById(R.id.btn_expert_submit).performClick();
		assertNotNull(((EditText) form.findViewById(R.id.et_expert_title)).getError());
		((EditText) form.findViewById(R.id.et_expert_title)).setText("厂房转让 " + user.get("UserID"));
		((EditText) form.findViewById(R.id.et_expert_content)).setText("两千平米厂房");
		form.findViewById(R.id.ll_expert_type).performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		// Row 2 of both popup lists; the Kind stored for this choice is checked below as 33.
		click(popup, R.id.two_menu_left, 2);
		click(popup, R.id.two_menu_right, 2);
		form.findViewById(R.id.btn_expert_submit).performClick();
		// an empty price is refused on the form
		assertNotNull(form.amountInput.getError());
		assertNull(shadowOf(form).getNextStartedActivity());
		form.amountInput.setText("12.5");
		form.findViewById(R.id.btn_expert_submit).performClick();

		Intent toPreview = shadowOf(form).getNextStartedActivity();
		final BusinessMarketAssignAssestsPreview preview = Robolectric
				.buildActivity(BusinessMarketAssignAssestsPreview.class, toPreview).setup().get();
		preview.findViewById(R.id.ll_submit).performClick();
		// The preview submits in the background; peek waits without removing the intent that the
		// next lines read.
		Await.until(() -> shadowOf(preview).peekNextStartedActivity() != null);
		assertEquals(PublishSuccessActivity.class.getName(),
				shadowOf(preview).getNextStartedActivity().getComponent().getClassName());
		// The last entry of the stub list is the newest record, the one just submitted.
		Map<String, String> stored = Zichan.ASSETS.get(Zichan.ASSETS.size() - 1);
		assertEquals("厂房转让 " + user.get("UserID"), stored.get("Title"));
		assertEquals("33", stored.get("Kind"));
		assertEquals("12.5", stored.get("JinE"));
		assertEquals(user.get("UserID"), stored.get("UserID"));

		final MySellAssestsActivity mine = Robolectric.buildActivity(MySellAssestsActivity.class).setup().get();
		// The list fills after the screen is set up, so the wait comes before the exact count is
		// checked.
		Await.until(() -> mine.items.size() > 0);
		assertEquals(1, mine.items.size());
		assertEquals(stored.get("Title"), ((BadCaseDetail) mine.items.get(0)).getTitle());
	}
}
