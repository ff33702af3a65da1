/*
 * Drives the password reset end to end: an account with a known password in stub.server, a tap on
 * the login screen's forget link, the phone on the first step, then the code Accounts holds for
 * that phone plus a new password on the second step. Each screen is built from the intent its
 * predecessor started, and the test waits for a screen to finish before reading that intent. It
 * ends by logging in with the new password and checking that the application holds the account's
 * user id.
 */
package com.solnovo.app.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.solnovo.app.AppContext;
import com.solnovo.app.AppTestRunner;
import com.solnovo.app.Await;
import com.solnovo.app.R;
import com.solnovo.app.TestLogin;
import com.solnovo.app.ui.ForgetPwdStep1Activity;
import com.solnovo.app.ui.ForgetPwdStep2Activity;
import com.solnovo.app.ui.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stub.server.Account;
import stub.server.Accounts;

@RunWith(AppTestRunner.class)
public class ForgetPasswordTest {

	@Test
	public void newPasswordInTwoStepsThenLogIn() throws Exception {
		Account account = Accounts.add(Accounts.unusedPhone(), "old12345", "1");
		LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
		login.findViewById(R.id.forgetPwdLink).performClick();
		ForgetPwdStep1Activity step1 = Robolectric.buildActivity(ForgetPwdStep1Activity.class,
				shadowOf(login).getNextStartedActivity()).setup().get();
		((EditText) step1.findViewById(R.id.forget_phone)).setText(account.get("MTel"));
		step1.findViewById(R.id.forget_next).performClick();
		// Step 2's intent is read only once step 1 is finishing, because the click alone need not
		// have started it yet.
		Await.until(() -> step1.isFinishing());

		Intent toStep2 = shadowOf(step1).getNextStartedActivity();
		ForgetPwdStep2Activity step2 = Robolectric.buildActivity(ForgetPwdStep2Activity.class, toStep2).setup().get();
		((EditText) step2.findViewById(R.id.forget_code)).setText(Accounts.code(account.get("MTel")));
		((EditText) step2.findViewById(R.id.forget_password)).setText("new12345");
		step2.findViewById(R.id.forget_submit).performClick();
		Await.until(() -> step2.isFinishing());
		// A successful reset returns to the login screen instead of logging in, which is why the
		// login below is separate.
		assertEquals(LoginActivity.class.getName(), shadowOf(step2).getNextStartedActivity().getComponent().getClassName());

		TestLogin.logIn(account.get("MTel"), "new12345");
		AppContext app = (AppContext) RuntimeEnvironment.getApplication();
		Await.until(() -> app.isLoggedIn());
		assertEquals(account.get("UserID"), app.getUserInfo().getUserId());
	}
}
