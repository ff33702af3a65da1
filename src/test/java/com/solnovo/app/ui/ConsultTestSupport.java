package com.solnovo.app.ui;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.solnovo.app.AppContext;
import com.solnovo.app.Await;
import com.solnovo.app.R;
import com.solnovo.app.model.UserProfile2;

import java.util.Map;
import java.util.concurrent.Callable;

import org.robolectric.RuntimeEnvironment;

import stub.server.Account;
import stub.server.Accounts;
import stub.server.api.Ask;

/**
 * Shared steps of the counselling tests: a registered user logged in, a category picked in the app's
 * two-column popup, a row of a list tapped.
 */
class ConsultTestSupport {

	static Account login(String kind, String roleName) {
		Account account = Accounts.add(Accounts.unusedPhone(), "secret1", kind);
		AppContext app = (AppContext) RuntimeEnvironment.getApplication();
		UserProfile2 user = new UserProfile2();
		user.setUserId(account.get("UserID"));
		user.setUserName(account.get("UserName"));
		user.setUserKind(roleName);
		user.setRemark(Accounts.login(account));
		app.setUserInfo(user);
		app.setLoggedIn(true);
		return account;
	}

	/** Picks sub category row of top category top in the two-column popup the view opens. */
	static void pickCategory(View opener, int top, int row) {
		opener.performClick();
		View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		((ListView) popup.findViewById(R.id.two_menu_left)).performItemClick(null, top, top);
		((ListView) popup.findViewById(R.id.two_menu_right)).performItemClick(null, row, row);
	}

	/** The position of the list row showing the text, or -1. */
	static int row(ListView list, String text) {
		for (int i = 0; i < list.getCount(); i++) {
			if (shows(list.getAdapter().getView(i, null, list), text))
				return i;
		}
		return -1;
	}

	/** Taps the list row showing the text. */
	static void tap(ListView list, String text) {
		int i = row(list, text);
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
