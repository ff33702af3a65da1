/*
 * WebChromeClient for the tool detail page that turns each page geolocation request into a yes/no
 * dialog on the activity. The console-message and progress overrides only pass through to the base
 * class.
 */
package com.solnovo.app.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class LawUtilsDetailChromeClient extends WebChromeClient{
	final LawUtilsDetailActivity lawUtilsDetailActivity;

	LawUtilsDetailChromeClient(LawUtilsDetailActivity activity){
		lawUtilsDetailActivity = activity;
	}

	 @SuppressLint("NewApi")
	public boolean onConsoleMessage(ConsoleMessage cmsg) {
         return super.onConsoleMessage(cmsg);
     }

     /**
      * Every path answers callback exactly once, so the page is never left waiting. The request is
      * refused at once if the activity is finishing, since no dialog can be shown on it. Otherwise
      * the buttons allow or refuse. The third argument false keeps each answer from being
      * remembered for later requests.
      */
     public void onGeolocationPermissionsShowPrompt(final String origin,
             final GeolocationPermissions.Callback callback) {
         super.onGeolocationPermissionsShowPrompt(origin, callback);
         if (lawUtilsDetailActivity.isFinishing()) {
             callback.invoke(origin, false, false);
             return;
         }
         // set Geolocation permission
         new AlertDialog.Builder(lawUtilsDetailActivity)
                 .setMessage(origin + " 请求获取您的位置信息")
                 .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                     public void onClick(DialogInterface dialog, int which) {
                         callback.invoke(origin, true, false);
                     }
                 })
                 .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                     public void onClick(DialogInterface dialog, int which) {
                         callback.invoke(origin, false, false);
                     }
                 })
                 .setOnCancelListener(new DialogInterface.OnCancelListener() {
                     public void onCancel(DialogInterface dialog) {
                         // Cancelling the dialog, for example with Back, counts as a refusal.
                         callback.invoke(origin, false, false);
                     }
                 })
                 .show();
     }

     public void onProgressChanged(WebView view, int newProgress) {
         super.onProgressChanged(view, newProgress);
     }
}
