/*
 * Chrome client for the pager detail screen's web view. JavaScript alerts go unchanged to the
 * default WebChromeClient handling.
 */
package com.solnovo.app.ui;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class PagerDetailChromeClient extends WebChromeClient {
	final MyPagerListDetailActivity activity;
	PagerDetailChromeClient(MyPagerListDetailActivity activity){
		this.activity = activity;
	}
	@Override
	public boolean onJsAlert(WebView view, String url, String message,
			JsResult result) {
		return super.onJsAlert(view, url, message, result);
	}

}
