package com.solnovo.app.ui;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.solnovo.app.AppContext;
import com.solnovo.app.Await;
import com.solnovo.app.R;
import com.solnovo.app.TestLogin;

import java.util.Map;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stub.server.Account;
import stub.server.api.Ask;

/**
 * Shared steps of the counselling tests: a registered user logged in, a category picked in the app's
 * two-column popup, a row of a list tapped.
 */
class ConsultTestSupport {

	/** A new user of the kind ("1" public, "2" lawyer) logged in through the app. */
	static Account login(String kind) throws Exception {
		return TestLogin.newUser(kind);
	}

	/** Logs the account in again through the app. */
	static void login(final Account account) throws Exception {
		TestLogin.logIn(account.get("MTel"), TestLogin.PASSWORD);
		final AppContext app = (AppContext) RuntimeEnvironment.getApplication();
		// Waits until the app holds this account's token, so later steps run as this user and not
		// as the one logged in before.
		await(() -> account.token != null && account.token.equals(app.getToken()));
	}

	/** Picks sub category row of top category top in the two-column popup the view opens. */
	static void pickCategory(View opener, int top, int row) {
		opener.performClick();
		// The latest popup is the one the click just opened. Reading it before the click would
		// give an older popup or none.
		View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		((ListView) popup.findViewById(R.id.two_menu_left)).performItemClick(null, top, top);
		((ListView) popup.findViewById(R.id.two_menu_right)).performItemClick(null, row, row);
	}

	/** The position of the list row showing the text, or -1. */
	static int row(ListView list, String text) {
		// An adapter not yet set counts as an empty list, and the method gives -1.
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
			// A null convert view makes the adapter build a fresh row, so the text is read even
			// for rows off screen.
			if (shows(list.getAdapter().getView(i, null, list), text))
				return i;
		}
		return -1;
	}

	/** Taps the list row showing the text. */
	static void tap(ListView list, String text) {
		int i = row(list, text);
		// The text must be shown, because the position comes straight from row, which gives -1
		// when the text is missing.
		list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
	}

	/** Whether the view is or holds a text view showing the text. */
	static boolean shows(View view, String text) {
		if (view instanceof TextView)
			return text.equals(((TextView) view).getText().toString());
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				if (shows(((ViewGroup) view).getChildAt(i), text))
					return true;
			}
		}
		return false;
	}

	/** The logged-in user publishes a question of category 11 through the preview screen. */
	static Map<String, Object> ask(final String title, boolean oneOnOne, String lawyerId) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), LegalcounselingPublishcounselingActivityPreview.class);
		intent.putExtra("title", title).putExtra("content", "请律师解答").putExtra("KClassID", "11").putExtra("KClass", "婚姻家庭");
		if (oneOnOne)
			intent.putExtra("toLawyerId", lawyerId);
		Robolectric.buildActivity(LegalcounselingPublishcounselingActivityPreview.class, intent).setup().get()
				.findViewById(R.id.preview_publish).performClick();
		// Publishing ends at the server after the click returns, so the question is looked up only
		// once it is there.
		await(() -> question(title) != null);
		// This is the server's own map, so a test's later put, such as IsOver, changes the
		// question there.
		return question(title);
	}

	/**
	 * The server's first question with exactly this title, or null. Callers add a user ID to
	 * titles to keep them unique.
	 */
	static Map<String, Object> question(final String title) throws Exception {
		for (Map<String, Object> q : Ask.QUESTIONS) {
			if (q.get("Title").equals(title))
				return q;
		}
		return null;
	}

	static void await(Callable<Boolean> condition) throws Exception {
		Await.until(condition);
	}
}
