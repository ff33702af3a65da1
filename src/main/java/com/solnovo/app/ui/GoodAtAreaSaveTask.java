/*
 * Submits the chosen area ids to the server and returns them to the calling screen. The
 * constructor fixes areaTypeKey and selectedAreaIds as one form pair, so changes the screen makes
 * afterwards are not sent. doInBackground posts that pair with the cache key, edit tag and token
 * in the query string. onPostExecute hides the dialog and, when ResponseChecker accepts the reply,
 * returns the ids under resultCode and closes the screen. Any ApiException, from the request or
 * from the check, goes to the screen's handler as message -1.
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

class GoodAtAreaSaveTask extends AsyncTask<String, Integer, String> {

	final UserGoodAtAreaActivity activity;
	NameValuePair param;

	GoodAtAreaSaveTask(UserGoodAtAreaActivity activity) {
		this.activity = activity;
		param = new BasicNameValuePair(activity.areaTypeKey,
				activity.selectedAreaIds);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		if (!activity.isFinishing()) {
			activity.showLoadingDialog(activity, activity.getResources()
					.getString(R.string.submitting));
		}
	}

	protected String saveGoodAtAreaInBackground(String... c) {
		String jsonString = null;
		try {
			String url = String.format(
					"https://www.88148.com/api/useredit.html?pkey=%s",
					activity.areaCacheKey);
			url += "&act=" + activity.editTag + "&Token=" + activity.userToken;
			jsonString = ApiClient.postWithPairs(activity, url,
					new NameValuePair[] { param });
		} catch (ApiException aex) {
			Message msg = new Message();
			msg.what = -1;
			msg.obj = aex;
			activity.handler.sendMessage(msg);
		}
		return jsonString;
	}

	protected void handleGoodAtAreaSaveResult(String jsonString) {
		super.onPostExecute(jsonString);
		Log.v("sendSelectLingyu", "" + jsonString);
		if (activity == null || activity.isFinishing()) {
			return;
		}
		activity.dismissLoadingDialog();
		// A null reply means the request already failed and its error was posted as message -1, so
		// nothing more is shown here.
		if (jsonString != null) {
			try {
				if (ResponseChecker.checkResult(jsonString)) {
					activity.showToast(activity.getResources().getString(
							R.string.submit_success));
					Intent intent = new Intent();
					intent.putExtra("GoodAtArea", activity.selectedAreaIds);
					activity.setResult(activity.resultCode, intent);
					AppManager.getInstance().finishActivity(activity);
				}
			} catch (ApiException aex) {
				Message msg = new Message();
				msg.what = -1;
				msg.obj = aex;
				activity.handler.sendMessage(msg);
			}
		}
	}

	@Override
	protected String doInBackground(String... c) {
		return saveGoodAtAreaInBackground(c);
	}

	@Override
	protected void onPostExecute(String jsonString) {
		handleGoodAtAreaSaveResult(jsonString);
	}
}
