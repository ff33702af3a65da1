/*
 * Submits a new counseling question from the preview screen. doInBackground posts the title,
 * content and class id (params 0 to 2) under the activity's key names, and adds IsBaoMi=1 and
 * ToUserList when isBaoMi is set. The URL carries actionAdd and the token. Request failures go to
 * the handler as message -1 and leave the result null; a non-empty response is passed to
 * handleResponse on the UI thread.
 */
package com.solnovo.app.ui;

import android.os.AsyncTask;
import android.os.Message;

import com.solnovo.app.ApiException;
import com.solnovo.app.net.ApiClient;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class PreviewSubmitTask extends AsyncTask<String, Integer, String> {
	final LegalcounselingPublishcounselingActivityPreview activity;
	private boolean isBaoMi;

	public PreviewSubmitTask(LegalcounselingPublishcounselingActivityPreview activity,
			final boolean isBaoMi) {
		this.activity = activity;
		this.isBaoMi = isBaoMi;
	}

	@Override
	protected String doInBackground(String... params) {
		// Holds the raw response body returned by postWithPairs.
		String url = null;
		NameValuePair titleValuePair = new BasicNameValuePair(activity.titleKey,
				params[0]);
		NameValuePair contentValuePair = new BasicNameValuePair(
				activity.contentKey, params[1]);
		NameValuePair classIdValuePair = new BasicNameValuePair(
				activity.classIdKey, params[2]);
		NameValuePair isBaoMiPair = null;
		NameValuePair toUserListPair = null;
		// When isBaoMi is false, both extra pairs stay null in the array posted below.
		if (isBaoMi) {
			isBaoMiPair = new BasicNameValuePair("IsBaoMi", "1");
			toUserListPair = new BasicNameValuePair("ToUserList",
					activity.toUserList);
		}

		try {
			String urlTemplate = "https://www.advice-portal.example/api/askadd.html?pkey=%s";
			String urlString = String.format(urlTemplate, activity.appKey);
			urlString += "&act=" + activity.actionAdd;
			urlString += "&Token=" + activity.token;

			url = ApiClient.postWithPairs(activity, urlString, new NameValuePair[] {
					titleValuePair, contentValuePair, classIdValuePair,
					isBaoMiPair, toUserListPair });
		} catch (ApiException apiException) {
			Message message = new Message();
			message.what = -1;
			message.obj = apiException;

			activity.handler.sendMessage(message);
		}
		return url;
	}

	@Override
	protected void onPostExecute(String result) {
		handleSubmitResult(result);
	}

	protected void handleSubmitResult(String result) {
		if (activity == null || activity.isFinishing()) {
			return;
		}

		activity.dismissProgressDialog();
		// A null or empty response is dropped once the dialog closes; request errors are reported
		// through the handler message instead.
		if (result != null && !result.equals("")) {
			activity.handleResponse(result);
		}
		super.onPostExecute(result);
	}
}
