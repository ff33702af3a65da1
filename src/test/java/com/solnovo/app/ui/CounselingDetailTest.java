/*
 * Follows one question from a public user through a lawyer's reply to the asker marking that reply
 * as the best answer. ask from ConsultTestSupport publishes the question and returns its record in
 * the stub server's list; open builds the detail screen from the record's FilePath, id and
 * ReplyShu and waits for its loaded flag. Logins switch between the lawyer and the asker, and
 * login(asker) waits until the app holds that account's token again. The same record map is read
 * after each step, so the reply count, IsOver and the reply's IsGoodAsk reflect what the stub
 * server stored.
 */
package com.solnovo.app.ui;

import static com.solnovo.app.ui.ConsultTestSupport.ask;
import static com.solnovo.app.ui.ConsultTestSupport.await;
import static com.solnovo.app.ui.ConsultTestSupport.login;
import static com.solnovo.app.ui.ConsultTestSupport.row;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.solnovo.app.AppTestRunner;
import com.solnovo.app.R;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stub.server.Account;
import stub.server.api.Ask;

@RunWith(AppTestRunner.class)
public class CounselingDetailTest {

	private static LegalcounselingDetailActivity open(Map<String, Object> question) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), LegalcounselingDetailActivity.class);
		intent.putExtra("id", (String) question.get("FilePath")).putExtra("realId", (String) question.get("id"))
				.putExtra("replaycount", (String) question.get("ReplyShu"));
		final LegalcounselingDetailActivity detail = Robolectric.buildActivity(LegalcounselingDetailActivity.class, intent)
				.setup().get();
		await(() -> detail.loaded);
		return detail;
	}

	@Test
	public void lawyerRepliesAndAskerTakesTheReplyAsBestAnswer() throws Exception {
		Account asker = login("1");
		final Map<String, Object> question = ask("房东不退押金怎么办" + asker.get("UserID"), false, null);

		login("2");
		final LegalcounselingDetailActivity detail = open(question);
		// A lawyer viewing another user's question gets no best answer control.
		assertEquals(View.GONE, detail.findViewById(R.id.detail_best_answer).getVisibility());
		((EditText) detail.findViewById(R.id.detail_reply_edit)).setText("可以向法院起诉要求退还");
		detail.findViewById(R.id.detail_reply_send).performClick();
		final ListView lawyerList = detail.listView.getRefreshableView();
		await(() -> row(lawyerList, "可以向法院起诉要求退还") >= 0);
		// The reply count in the stored record rises from none to 1 after the single reply.
		assertEquals("1", question.get("ReplyShu"));

		login(asker);
		LegalcounselingDetailActivity own = open(question);
		final ListView list = own.listView.getRefreshableView();
		View best = own.findViewById(R.id.detail_best_answer);
		int reply = row(list, "可以向法院起诉要求退还");
		// The reply is selected through its row's check image, then the best answer button
		// confirms; afterwards a row with the best answer label appears, the question is closed
		// and the button is hidden.
		list.getAdapter().getView(reply, null, list).findViewById(R.id.contact_item_check_img).performClick();
		best.performClick();
		await(() -> row(list, own.getString(R.string.consult_best_answer_label)) >= 0);
		assertEquals("1", question.get("IsOver"));
		assertEquals("1", Ask.replies(question).get(0).get("IsGoodAsk"));
		assertEquals(View.GONE, best.getVisibility());
	}
}
