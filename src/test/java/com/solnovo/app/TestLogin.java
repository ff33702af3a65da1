package com.solnovo.app;

import android.widget.EditText;

import com.solnovo.app.ui.LoginActivity;

import org.robolectric.Robolectric;

import stub.server.Account;
import stub.server.Accounts;

/**
 * For the tests of every area: a new user registered at the server stand-in and logged in through the
 * app's LoginActivity, so that AppContext holds the user and the token the server issued.
 */
public class TestLogin {

	/**
	 * Every user newUser makes has this password.
	 */
	public static final String PASSWORD = "pass1234";

	/** Registers a user of the kind ("1" public, "2" lawyer, "3" law firm), logs in; the server's account. */
	public static Account newUser(String kind) throws Exception {
		// An unused phone makes each call a new account, as all tests share one server for the
		// JVM.
		Account account = Accounts.add(Accounts.unusedPhone(), PASSWORD, kind);
		// Logs in by phone number (MTel), the account the login screen takes.
		logIn(account.get("MTel"), PASSWORD);
		final AppContext app = (AppContext) org.robolectric.RuntimeEnvironment.getApplication();
		// another user may still be logged in: wait for this one
		Await.until(() -> app.isLoggedIn() && account.get("UserID").equals(app.getUserInfo().getUserId()));
		return account;
	}

	/** Types the account and password into a new LoginActivity and taps login; returns the screen. */
	public static LoginActivity logIn(String account, String password) {
		LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
		((EditText) login.findViewById(R.id.account)).setText(account);
		((EditText) login.findViewById(R.id.password)).setText(password);
		// The login completes later in the background; callers wait for its result.
		login.findViewById(R.id.loginButton).performClick();
		return login;
	}
}
