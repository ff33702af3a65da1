/*
 * Shows one news item in a WebView. loadNewsPage reads the item id and kind from the launching
 * intent and appends them, with the app key and session token, as query parameters to a fixed page
 * address. It then loads that page with JavaScript enabled. The back button closes the screen
 * through AppManager.
 */
package com.solnovo.app.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.solnovo.app.AppContext;
import com.solnovo.app.AppManager;
import com.solnovo.app.R;
import com.solnovo.app.model.ParamNames;

public class MyPagerListDetailActivity extends BaseActivity implements
		View.OnClickListener {

	private TextView backButton, titleView;
	private WebView webView;

	private AppContext appContext;

	private long newsId = 0l;
	private String url = null;
	private Handler handler;
	private ParamNames urlBuilder;

	public MyPagerListDetailActivity() {
		this.handler = new PagerDetailHandler(this);
	}

	private void initViews() {
		backButton = (TextView) findViewById(R.id.backButton);
		titleView = (TextView) findViewById(R.id.title);
		webView = (WebView) findViewById(R.id.pagerWebView);
	}

	@SuppressLint({ "SetJavaScriptEnabled", "NewApi" })
	private void loadNewsPage() {
		appContext = (AppContext) this.getApplicationContext();

		urlBuilder = new ParamNames();

		titleView.setText(getResources().getString(R.string.newslist_title));

		Intent intent = super.getIntent();
		// The NewsID extra must be a decimal number string. Long.parseLong throws
		// NumberFormatException when it is missing or not numeric, which aborts onCreate.
		newsId = Long.parseLong(intent.getStringExtra("NewsID"));
		String Kind = intent.getStringExtra("Kind");
		String token = appContext.getToken();
		// Query names come from ParamNames getters, and values are appended as they are. For
		// example, an id of 42 gives a pair ending in =42, followed by the kind and token pairs.
		url = "https://www.lawportal.example/api/newsshow.html?" + urlBuilder.getPkey() + "="
				+ urlBuilder.getAppKey() + "&" + urlBuilder.getNewsId() + "=" + newsId
				+ "&" + urlBuilder.getKind() + "=" + Kind + "&"
						+ urlBuilder.getToken() + "=" + token;

		backButton.setOnClickListener(this);

		webView.getSettings().setJavaScriptEnabled(true);
		// Pages that declare no charset are decoded as GBK.
		webView.getSettings().setDefaultTextEncodingName("GBK");
		// A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
		// another app.
		webView.setWebViewClient(new WebViewClient());
		webView.setWebChromeClient(new PagerDetailChromeClient(
				MyPagerListDetailActivity.this));

		webView.loadUrl(url.trim());
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		switch (id) {
		case R.id.backButton:
			AppManager.getInstance().finishActivity(this);
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.main_pager_detail);
		initViews();
		loadNewsPage();
	}
}
