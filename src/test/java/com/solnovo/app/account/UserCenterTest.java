/*
 * Checks that the user centre of a logged-in user of kind "2" hands the right extras to its two
 * sub-screens. The profile screen gets the user id and the lawyer role, and the password screen
 * gets the token.
 */
package com.solnovo.app.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.solnovo.app.AppTestRunner;
import com.solnovo.app.R;
import com.solnovo.app.TestLogin;
import com.solnovo.app.model.UserRoles;
import com.solnovo.app.ui.UserCenterActivity;
import com.solnovo.app.ui.UserCenterInfoSee;
import com.solnovo.app.ui.UserPwdAlterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import stub.server.Account;

@RunWith(AppTestRunner.class)
public class UserCenterTest {

	@Test
	public void profileAndPasswordScreensGetTheUser() throws Exception {
		Account account = TestLogin.newUser("2");
		UserCenterActivity centre = Robolectric.setupActivity(UserCenterActivity.class);

		centre.findViewById(R.id.user_edit_info).performClick();
		// getNextStartedActivity hands out started intents in order and removes each one, so each
		// click's intent is taken right after it.
		Intent profile = shadowOf(centre).getNextStartedActivity();
		centre.findViewById(R.id.user_edit_pwd).performClick();
		Intent password = shadowOf(centre).getNextStartedActivity();

		assertEquals(UserCenterInfoSee.class.getName(), profile.getComponent().getClassName());
		assertEquals(account.get("UserID"), profile.getStringExtra("UserID"));
		// Kind "2" given to newUser is expected to reach the profile screen as the lawyer role.
		assertEquals(UserRoles.roleLawyer, profile.getStringExtra("UserKind"));
		assertEquals(UserPwdAlterActivity.class.getName(), password.getComponent().getClassName());
		assertEquals(account.token, password.getStringExtra("UserToken"));
	}
}
