/*
 * Checks the user tab of the main screen, at index 4, in both login states. opened clicks an entry
 * inside the tab and returns the class name of the activity the click started;
 * getNextStartedActivity removes that intent, so each call sees only its own. Logged out, the
 * logged-in section is gone and the login entry starts the login screen. Logged in, the logged-out
 * section is gone, the name matches the account and each entry starts its own screen.
 */
package com.solnovo.app.start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.solnovo.app.AppTestRunner;
import com.solnovo.app.R;
import com.solnovo.app.TestLogin;
import com.solnovo.app.ui.LoginActivity;
import com.solnovo.app.ui.MainActivity;
import com.solnovo.app.ui.MyAdviseReplyActivity;
import com.solnovo.app.ui.MyConsultAskActivity;
import com.solnovo.app.ui.MySellAssestsActivity;
import com.solnovo.app.ui.MySubmitCaseActivity;
import com.solnovo.app.ui.SettingActivity;
import com.solnovo.app.ui.UserCenterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import stub.server.Account;

@RunWith(AppTestRunner.class)
public class UserCenterTabTest {

	private static String opened(MainActivity main, View tab, int entry) {
		tab.findViewById(entry).performClick();
		return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void loggedOutTheTabOffersLogin() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		View tab = TabsTest.openTab(main, 4);

		assertEquals(View.GONE, tab.findViewById(R.id.user_logged_in).getVisibility());
		assertEquals(LoginActivity.class.getName(), opened(main, tab, R.id.user_login));
	}

	@Test
	public void loggedInTheTabShowsTheUserAndTheirScreens() throws Exception {
		// The user is logged in before the main screen is built, so the tab is drawn in the
		// logged-in state from the start.
		Account account = TestLogin.newUser("1");
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		View tab = TabsTest.openTab(main, 4);

		assertEquals(View.GONE, tab.findViewById(R.id.user_logged_out).getVisibility());
		assertEquals(account.get("UserName"), ((TextView) tab.findViewById(R.id.user_name)).getText().toString());
		assertEquals(UserCenterActivity.class.getName(), opened(main, tab, R.id.user_info));
		assertEquals(MyConsultAskActivity.class.getName(), opened(main, tab, R.id.my_consult));
		assertEquals(MySubmitCaseActivity.class.getName(), opened(main, tab, R.id.my_case));
		assertEquals(MySellAssestsActivity.class.getName(), opened(main, tab, R.id.my_assets));
		assertEquals(MyAdviseReplyActivity.class.getName(), opened(main, tab, R.id.my_reply));
		assertEquals(SettingActivity.class.getName(), opened(main, tab, R.id.my_setting));
	}
}
