/*
 * Registers a new phone through the register screen opened from the login link, first with a wrong
 * code and then with the code Accounts recorded for that phone. A failed attempt must create no
 * account, and the successful one must store the typed password, return to login and show the
 * success toast. A second test opens the user agreement from the same screen and checks the start
 * of its text and its back button.
 */
package com.solnovo.app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.solnovo.app.AppTestRunner;
import com.solnovo.app.Await;
import com.solnovo.app.R;
import com.solnovo.app.ui.AgreementActivity;
import com.solnovo.app.ui.LoginActivity;
import com.solnovo.app.ui.RegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stub.server.Accounts;

@RunWith(AppTestRunner.class)
public class RegisterTest {

	@Test
	public void registerWithTheCodeTheServerSent() throws Exception {
		LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
		login.findViewById(R.id.registerLink).performClick();
		Intent open = shadowOf(login).getNextStartedActivity();
		// The controller is kept so the activity can be destroyed at the end of the test.
		ActivityController<RegisterActivity> controller = Robolectric.buildActivity(RegisterActivity.class, open).setup();
		RegisterActivity register = controller.get();
		String phone = Accounts.unusedPhone();
		((EditText) register.findViewById(R.id.register_phone)).setText(phone);
		register.findViewById(R.id.register_send_code).performClick();
		// A code only exists once the send-code request is answered, so Accounts.code is read
		// after this toast.
		Await.until(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
		((EditText) register.findViewById(R.id.register_password)).setText("pass5678");
		// Ticks the agreement box; the password and the tick are set once and serve both submit
		// attempts.
		register.findViewById(R.id.register_agree).performClick();

		// The code recorded for the phone; the first submit appends a digit, e.g. "1234" becomes
		// "12349", so that submit cannot match.
		String code = Accounts.code(phone);
		((EditText) register.findViewById(R.id.register_code)).setText(code + "9");
		register.findViewById(R.id.register_button).performClick();
		Await.until(() -> "注册失败，请重试！".equals(ShadowToast.getTextOfLatestToast()));
		// A rejected code must not leave an account behind.
		assertNull(Accounts.find(phone));

		((EditText) register.findViewById(R.id.register_code)).setText(code);
		register.findViewById(R.id.register_button).performClick();
		Await.until(() -> register.isFinishing());

		assertEquals(LoginActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
		assertNotNull(Accounts.find(phone));
		assertEquals(true, Accounts.find(phone).passwordIs("pass5678"));
		assertEquals(register.getString(R.string.register_success), ShadowToast.getTextOfLatestToast());
		// Runs the activity's teardown, which setup() alone never reaches.
		controller.destroy();
	}

	@Test
	public void agreementOpensFromTheRegisterScreen() {
		RegisterActivity register = Robolectric.setupActivity(RegisterActivity.class);
		register.findViewById(R.id.register_agreement_link).performClick();
		AgreementActivity agreement = Robolectric.buildActivity(AgreementActivity.class,
				shadowOf(register).getNextStartedActivity()).setup().get();
		String text = ((TextView) agreement.findViewById(R.id.tv_agreement_text)).getText().toString();
		assertEquals(true, text.startsWith("欢迎使用本软件"));
		agreement.findViewById(R.id.tv_back).performClick();
		// The back button finishes the agreement screen synchronously, so no wait is needed.
		assertEquals(true, agreement.isFinishing());
	}
}
