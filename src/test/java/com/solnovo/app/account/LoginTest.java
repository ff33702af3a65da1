/*
 * Checks password login against accounts added to stub.server: a success that opens the user
 * centre and stores the server's token and user id on AppContext, a password holding a space, '&',
 * '%' and '+', a wrong password and an empty one. Each test goes through TestLogin.logIn and reads
 * the result from the application and the latest toast.
 */
package com.solnovo.app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import com.solnovo.app.AppContext;
import com.solnovo.app.AppTestRunner;
import com.solnovo.app.Await;
import com.solnovo.app.R;
import com.solnovo.app.TestLogin;
import com.solnovo.app.ui.LoginActivity;
import com.solnovo.app.ui.UserCenterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.server.Account;
import stub.server.Accounts;

@RunWith(AppTestRunner.class)
public class LoginTest {

	/**
	 * The Robolectric application, shared by every test here for the token, the user info and
	 * string lookups.
	 */
	private final AppContext app = (AppContext) RuntimeEnvironment.getApplication();

	@Test
	public void logInOpensTheUserCentreWithTheServersToken() throws Exception {
		Account account = Accounts.add(Accounts.unusedPhone(), "secret9", "1");

		LoginActivity login = TestLogin.logIn(account.get("MTel"), "secret9");
		Await.until(() -> login.isFinishing());

		assertEquals(UserCenterActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
		assertEquals(account.token, app.getToken());
		assertEquals(account.get("UserID"), app.getUserInfo().getUserId());
		assertEquals(app.getString(R.string.login_success), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aPasswordWithSpacesAndReservedCharactersLogsIn() throws Exception {
		// Each of these characters means something in form or URL encoding, so the login only
		// succeeds if the password reaches the server unchanged.
		Account account = Accounts.add(Accounts.unusedPhone(), "a b&c%d+e", "1");

		LoginActivity login = TestLogin.logIn(account.get("MTel"), "a b&c%d+e");
		Await.until(() -> login.isFinishing());

		assertEquals(account.token, app.getToken());
	}

	@Test
	public void wrongPasswordIsRefused() throws Exception {
		Account account = Accounts.add(Accounts.unusedPhone(), "secret9", "1");

		TestLogin.logIn(account.get("MTel"), "secret8");
		String refused = app.getString(R.string.usercenter_login_err);
		// Waits on the refusal toast, since that toast is the only sign that the server has
		// answered.
		Await.until(() -> refused.equals(ShadowToast.getTextOfLatestToast()));

		assertFalse(app.isLoggedIn());
	}

	@Test
	public void emptyPasswordIsRefusedBeforeAnyRequest() throws Exception {
		// No account is added: the empty password must be rejected on the device, so the toast is
		// checked at once without waiting.
		TestLogin.logIn("13800000000", "");

		assertEquals(app.getString(R.string.login_useraccount_null), ShadowToast.getTextOfLatestToast());
		assertFalse(app.isLoggedIn());
	}
}
