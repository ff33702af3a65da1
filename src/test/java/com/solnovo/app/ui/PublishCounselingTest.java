/*
 * Tests publishing a legal question: the form activity, its preview, the "more" list filtered by
 * category and the detail screen. The form helper waits until kclassdata/kclass.txt in the cache
 * directory has content, because picking a category needs the downloaded list, then fills in the
 * title and content. A logged-out user whose form passes the check is sent to LoginActivity. A
 * logged-in user goes on to the preview and publishes, after which the test checks the stored
 * question at the server and finds it through the list's category filter and the detail view.
 */
package com.solnovo.app.ui;

import static com.solnovo.app.ui.ConsultTestSupport.await;
import static com.solnovo.app.ui.ConsultTestSupport.login;
import static com.solnovo.app.ui.ConsultTestSupport.pickCategory;
import static com.solnovo.app.ui.ConsultTestSupport.question;
import static com.solnovo.app.ui.ConsultTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.solnovo.app.AppTestRunner;
import com.solnovo.app.R;

import java.io.File;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.server.Account;

@RunWith(AppTestRunner.class)
public class PublishCounselingTest {

	private static LegalcounselingPublishcounselingActivity form(final String title) throws Exception {
		final LegalcounselingPublishcounselingActivity form = Robolectric.setupActivity(LegalcounselingPublishcounselingActivity.class);
		// Polls the cache file, since the categories download asynchronously after setup.
		await(() -> new File(form.getCacheDir(), "kclassdata/kclass.txt").length() > 0);
		((EditText) form.findViewById(R.id.publish_title_edit)).setText(title);
		((EditText) form.findViewById(R.id.publish_content_edit)).setText("对方拖欠货款怎么办");
		return form;
	}

	@Test
	public void emptyTitleIsRefusedAndLoggedOutUserGoesToLogin() throws Exception {
		LegalcounselingPublishcounselingActivity form = form("");
		// Picks group 1, item 0 in the category popup, so the empty title is the only thing
		// refused.
		pickCategory(form.findViewById(R.id.publish_category_layout), 1, 0);
		form.findViewById(R.id.publish_preview).performClick();
		assertEquals(form.getString(R.string.legalcounseling_publishcounseling_title_error), ShadowToast.getTextOfLatestToast());
		// A refused form starts no activity.
		assertNull(shadowOf(form).getNextStartedActivity());

		((EditText) form.findViewById(R.id.publish_title_edit)).setText("合同到期不还款");
		form.findViewById(R.id.publish_preview).performClick();
		Intent next = shadowOf(form).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
		// The login intent carries "publishLegalCounseling" under the "publish" extra.
		assertEquals("publishLegalCounseling", next.getStringExtra("publish"));
	}

	@Test
	public void categoriesDownloadedAfterTheMoreScreenOpenedAreOffered() throws Exception {
		final LegalCounselingMoreCounselingActivity more = Robolectric.setupActivity(LegalCounselingMoreCounselingActivity.class);
		// More than one row in the left menu means the downloaded categories are offered.
		await(() -> new File(more.getCacheDir(), "kclassdata/kclass.txt").length() > 0);
		more.findViewById(R.id.more_filter).performClick();
		ListView left = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.two_menu_left);
		assertTrue(left.getAdapter().getCount() > 1);
	}

	@Test
	public void publishedQuestionIsListedUnderItsCategoryAndOpens() throws Exception {
		Account asker = login("1");
		final String title = "离婚后孩子抚养权归谁" + asker.get("UserID");
		LegalcounselingPublishcounselingActivity form = form(title);
		// Group 0, item 0 is expected to store KClassName 婚姻家庭.
		pickCategory(form.findViewById(R.id.publish_category_layout), 0, 0);
		form.findViewById(R.id.publish_preview).performClick();
		LegalcounselingPublishcounselingActivityPreview preview = Robolectric.buildActivity(
				LegalcounselingPublishcounselingActivityPreview.class, shadowOf(form).getNextStartedActivity()).setup().get();
		preview.findViewById(R.id.preview_publish).performClick();
		// Waits for both the stored record and the preview finishing, so the checks below see the
		// completed publish.
		await(() -> question(title) != null && preview.isFinishing());
		Map<String, Object> stored = question(title);
		assertEquals("婚姻家庭", stored.get("KClassName"));
		assertEquals(asker.get("UserID"), stored.get("UserID"));
		assertEquals(PublishSuccessActivity.class.getName(), shadowOf(preview).getNextStartedActivity().getComponent().getClassName());

		final LegalCounselingMoreCounselingActivity more = Robolectric.setupActivity(LegalCounselingMoreCounselingActivity.class);
		final ListView list = more.listView.getRefreshableView();
		await(() -> row(list, title) >= 0);
		// The 1,1 filter has to hide the question and 1,0 has to show it again, so filtering
		// reloads the list each time.
		pickCategory(more.findViewById(R.id.more_filter), 1, 1);
		await(() -> row(list, title) < 0);
		pickCategory(more.findViewById(R.id.more_filter), 1, 0);
		await(() -> row(list, title) >= 0);

		// Tapping the row opens the detail screen, and its list has to contain the question's
		// title.
		ConsultTestSupport.tap(list, title);
		final LegalcounselingDetailActivity detail = Robolectric.buildActivity(LegalcounselingDetailActivity.class,
				shadowOf(more).getNextStartedActivity()).setup().get();
		final ListView replies = detail.listView.getRefreshableView();
		await(() -> row(replies, title) >= 0);
	}
}
