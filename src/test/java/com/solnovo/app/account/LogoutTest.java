/*
 * Logs a freshly created user out from the user centre and checks both sides. Confirming the
 * dialog ends the activity with a success toast, the application reports no login, and the stub
 * account's token is cleared.
 */
package com.solnovo.app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.solnovo.app.AppContext;
import com.solnovo.app.AppTestRunner;
import com.solnovo.app.Await;
import com.solnovo.app.R;
import com.solnovo.app.TestLogin;
import com.solnovo.app.ui.UserCenterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.Account;

@RunWith(AppTestRunner.class)
public class LogoutTest {

	@Test
	public void logoutEndsTheLoginHereAndAtTheServer() throws Exception {
		// newUser leaves the app logged in as this account, so the user centre opens for it and
		// its token is set before logout.
		Account account = TestLogin.newUser("1");
		UserCenterActivity centre = Robolectric.setupActivity(UserCenterActivity.class);

		centre.findViewById(R.id.user_logout).performClick();
		// Logout goes through a confirm dialog, and tapping its positive button is what starts it.
		ShadowDialog.getLatestDialog().findViewById(R.id.dialogPositive).performClick();
		Await.until(() -> centre.isFinishing());

		AppContext app = (AppContext) centre.getApplication();
		assertEquals(app.getString(R.string.usercenter_logout_success_txt), ShadowToast.getTextOfLatestToast());
		assertFalse(app.isLoggedIn());
		// A null token on the stub account shows that the server side dropped the session as well.
		assertNull(account.token);
	}
}
