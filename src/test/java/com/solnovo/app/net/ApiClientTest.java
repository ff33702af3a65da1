package com.solnovo.app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.solnovo.app.AppContext;
import com.solnovo.app.AppTestRunner;
import com.solnovo.app.model.LoginResponse;
import com.solnovo.app.model.ParamNames;
import com.solnovo.app.model.UserRoles;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import stub.server.Account;
import stub.server.Accounts;

@RunWith(AppTestRunner.class)
public class ApiClientTest {

	private static LoginResponse login(Account account, String password) throws Exception {
		HashMap params = new HashMap();
		params.put("UserName", account.get("MTel"));
		params.put("UserPWD", password);
		ParamNames names = new ParamNames();
		names.setParams(params);
		return ApiClient.login((AppContext) RuntimeEnvironment.getApplication(), names);
	}

	@Test
	public void loginFillsTheResponse() throws Exception {
		Account lawyer = Accounts.add(Accounts.unusedPhone(), "secret1", "2");

		LoginResponse response = login(lawyer, "secret1");

		assertTrue(response.getSuccess());
		assertEquals(lawyer.get("UserID"), response.getUserId());
		assertEquals(lawyer.get("MTel"), response.getMTel());
		assertEquals(UserRoles.roleTwo, response.getUserKind());
		assertEquals(lawyer.token, response.getToken());
	}

	@Test
	public void wrongPasswordIsAFailedLogin() throws Exception {
		LoginResponse response = login(Accounts.add(Accounts.unusedPhone(), "secret1", "1"), "secret2");

		assertFalse(response.getSuccess());
		assertNull(response.getToken());
	}
}
