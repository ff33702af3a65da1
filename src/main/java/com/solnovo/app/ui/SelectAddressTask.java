/*
 * Saves the chosen address in the background and returns it to the calling screen. The constructor
 * captures the activity's typeName, addressText and addressId as form pairs, so the task must be
 * built after the selection is final. The request goes to a URL carrying signKey, mode and
 * userToken as query values, and any ApiException, whether from the request or from checking the
 * reply, is posted with what -1 to the activity's handler.
 */
package com.solnovo.app.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Message;
import android.util.Log;

import com.solnovo.app.ApiException;
import com.solnovo.app.AppManager;
import com.solnovo.app.R;
import com.solnovo.app.data.ResponseChecker;
import com.solnovo.app.net.ApiClient;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class SelectAddressTask extends AsyncTask<String, String, String> {
	final UserAddressEditActivity activity;

	NameValuePair areaParam;
	NameValuePair addressParam;

	SelectAddressTask(UserAddressEditActivity useraddresseditactivity) {
		activity = useraddresseditactivity;
		// The field name is whatever typeName holds, with the address text as its value.
		addressParam = new BasicNameValuePair(activity.typeName,
				activity.addressText);
		areaParam = new BasicNameValuePair("AreaID", activity.addressId);
	}

	protected String doSaveAddress(String[] astring) {
		String s1 = null;
		try {
			String s = String.format(
					"https://www.legal-portal.example/api/useredit.html?pkey=%s",
					activity.signKey);
			StringBuilder stringbuilder = new StringBuilder(s);
			stringbuilder.append("&act=");
			stringbuilder.append(activity.mode);
			stringbuilder.append("&Token=");
			stringbuilder.append(activity.userToken);
			s1 = ApiClient.postWithPairs(
					activity,
					stringbuilder.toString(),
					new NameValuePair[] { addressParam, areaParam });
		} catch (ApiException apiexception) {
			Message message = new Message();
			message.what = -1;
			message.obj = apiexception;
			activity.handler.sendMessage(message);
		}
		return s1;
	}

	protected void onSaveAddressResult(String s) {
		super.onPostExecute(s);
		Log.v("sendSelectAddress", (new StringBuilder()).append(s).toString());
		if (activity != null && !activity.isFinishing()) {
			activity.dismissLoadingDialog();
			// A null reply means the request failed, and its error was already sent through the
			// handler.
			if (s != null) {
				try {
					// When checkResult returns false the dialog is closed but the screen stays
					// open with no message.
					if (ResponseChecker.checkResult(s)) {
						String s1 = activity.getResources().getString(
								R.string.isloading);
						activity.showToast(s1);
						Intent intent = new Intent();
						// The caller receives the address text under "address", along with the
						// activity's resultCode.
						intent.putExtra("address", activity.addressText);
						activity.setResult(activity.resultCode, intent);
						AppManager.getAppManager().finishActivity(activity);
					}
				} catch (ApiException apiexception) {
					Message message = new Message();
					message.what = -1;
					message.obj = apiexception;
					activity.handler.sendMessage(message);
				}
			}
		}
	}

	@Override
	protected String doInBackground(String aastring[]) {
		return doSaveAddress(aastring);
	}

	@Override
	protected void onPostExecute(String s) {
		onSaveAddressResult(s);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		if (!activity.isFinishing()) {
			String s = activity.getResources().getString(
					R.string.soft_update_updating);
			activity.showLoadingDialog(activity, s);
		}
	}

}
