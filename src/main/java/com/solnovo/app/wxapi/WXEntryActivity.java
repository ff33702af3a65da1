/*
 * Activity to which the ShareSDK WeChat handler base class forwards WeChat requests: a launch
 * request opens this app's launcher activity, and a show-message request carrying an app-extension
 * object shows a short toast of its extra info.
 */
package com.solnovo.app.wxapi;

import android.widget.Toast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

public class WXEntryActivity extends WechatHandlerActivity {
	
	
	
	@Override
	public void onGetMessageFromWXReq(WXMediaMessage msg) {
		//从微信启动应用的情况
		startActivity(getPackageManager().getLaunchIntentForPackage(getPackageName()));
	}

	@Override
	public void onShowMessageFromWXReq(WXMediaMessage msg) {
		if (msg != null && msg.mediaObject != null
				&& (msg.mediaObject instanceof WXAppExtendObject)) {
			WXAppExtendObject obj = (WXAppExtendObject) msg.mediaObject;
			Toast.makeText(this, obj.extInfo, Toast.LENGTH_SHORT).show();
		}
	}
}
