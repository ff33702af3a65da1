/*
 * Logs in through the QQ button with a platform account given to ShareSDK beforehand. It then
 * checks that stub.server holds an account for that QQ id, that the user centre opens, and that
 * the app holds that account's token and the QQ nickname as the user name.
 */
package com.solnovo.app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.solnovo.app.AppContext;
import com.solnovo.app.AppTestRunner;
import com.solnovo.app.Await;
import com.solnovo.app.R;
import com.solnovo.app.ui.LoginActivity;
import com.solnovo.app.ui.UserCenterActivity;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stub.server.Account;
import stub.server.Accounts;

@RunWith(AppTestRunner.class)
public class ThirdPartyLoginTest {

	@Test
	public void qqAccountLogsIn() throws Exception {
		LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
		// The account is given before the click, so the authorization the button triggers returns
		// this id, token and nickname.
		ShareSDK.getPlatform(login, QQ.NAME).giveAccount("qq7001", "qqtoken7001", "小张");

		login.findViewById(R.id.qqLogin).performClick();
		Await.until(() -> login.isFinishing());
		assertTrue(ShadowToast.showedToast("授权成功"));

		// The account is looked up by platform and id only after login, since the login is what
		// creates it.
		Account account = Accounts.byPlatform("qq", "qq7001");
		AppContext app = (AppContext) login.getApplication();
		assertEquals(UserCenterActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
		assertEquals(account.token, app.getToken());
		assertEquals("小张", app.getUserInfo().getUserName());
	}
}
