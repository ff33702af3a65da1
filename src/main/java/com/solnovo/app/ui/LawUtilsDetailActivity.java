/*
 * Opens the page given as "url" in a WebView with JavaScript and geolocation on, with the "data"
 * extra as the title. A loading dialog is shown before the load starts.
 */
package com.solnovo.app.ui;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.solnovo.app.R;

/**
 * One law tool's web page; the WebView is shown once the page has finished loading.
 */
public class LawUtilsDetailActivity extends BaseActivity {
	WebView webView;
	String url;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.law_utils_detail);
		url = getIntent().getStringExtra("url");
		((TextView) findViewById(R.id.law_utils_title)).setText(getIntent().getStringExtra("data"));
		findViewById(R.id.law_utils_back).setOnClickListener(new LawUtilsDetailCloseListener(this));
		webView = (WebView) findViewById(R.id.law_utils_detail_webview);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setGeolocationEnabled(true);
		// Both clients are set before loadUrl, so the first load is reported to them.
		webView.setWebViewClient(new LawUtilsDetailWebViewClient(this));
		webView.setWebChromeClient(new LawUtilsDetailChromeClient(this));
		showLoadingDialog(this, getString(R.string.loading_indicator));
		webView.loadUrl(url);
	}
}
