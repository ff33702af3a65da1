/*
 * WebViewClient for the tool detail screen. When a page finishes it hides the loading dialog and
 * makes the webview visible. On a load error it shows an inline error page. Links stay inside the
 * webview, except mailto:, geo: and tel:, which are handed to other apps.
 */
package com.solnovo.app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solnovo.app.R;

class LawUtilsDetailWebViewClient extends WebViewClient{
	final LawUtilsDetailActivity lawUtilsDetailActivity;

	LawUtilsDetailWebViewClient(LawUtilsDetailActivity activity){
		lawUtilsDetailActivity = activity;
	}

	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		lawUtilsDetailActivity.dismissLoadingDialog();
		WebView webview = (WebView)lawUtilsDetailActivity.findViewById(R.id.law_utils_detail_webview);
		webview.setVisibility(View.VISIBLE);
	}

	@Override
     public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
         // The replacement HTML uses the screen's url as its base, and its link points at that
         // same url, so tapping it reloads the page that failed. Loading this content also ends in
         // onPageFinished, which closes the loading dialog.
         super.onReceivedError(view, errorCode, description, failingUrl);
         // Handle the error
         lawUtilsDetailActivity.webView.loadDataWithBaseURL(lawUtilsDetailActivity.url, "<h2>网络错误?</h2>" + "<a href='" + lawUtilsDetailActivity.url + "'>网络错误</a>", "text/html", "utf-8", null);
     }

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
       super.shouldOverrideUrlLoading(view,url);
        // These schemes open through ACTION_VIEW in whatever app handles them; any other URL loads
        // here. Returning true tells WebView the navigation was already handled.
        if (url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("tel:")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            lawUtilsDetailActivity.startActivity(intent);
        } else {
            view.loadUrl(url);
        }
	    return true;
	}
}
