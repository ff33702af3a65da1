/*
 * Checks that fetchUserInfo, once it has fetched an account's profile, still returns that profile
 * while the server is down.
 */
package com.solnovo.app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solnovo.app.AppContext;
import com.solnovo.app.AppTestRunner;
import com.solnovo.app.model.ParamNames;
import com.solnovo.app.model.UserInfo;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import stub.server.Account;
import stub.server.Accounts;
import stub.server.Server;

@RunWith(AppTestRunner.class)
public class FileCacheTest {

	@Test
	public void cachedGetIsAnsweredFromTheCacheWhenTheServerFails() throws Exception {
		AppContext app = (AppContext) RuntimeEnvironment.getApplication();
		Account account = Accounts.add(Accounts.unusedPhone(), "secret1", "1");
		HashMap params = new HashMap();
		params.put("UserID", account.get("UserID"));
		ParamNames names = new ParamNames();
		names.setParams(params);
		// This first call is made while the server is up and fills the cache; its result is not
		// checked.
		app.fetchUserInfo(names);

		UserInfo profile;
		Server.setDown(true);
		try {
			profile = app.fetchUserInfo(names);
		} finally {
			Server.setDown(false);
		}

		assertTrue(profile.isSuccess());
		// The matching MTel shows that the answer is the cached profile of this account.
		assertEquals(account.get("MTel"), profile.getMTel());
	}
}
