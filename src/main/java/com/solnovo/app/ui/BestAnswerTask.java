/*
 * Marks a reply as the best answer to a counseling question and, on success, resets the detail
 * screen and reloads it. doInBackground sends a GET with the gid argument plus the activity's
 * appKey, userToken and realId in the query. A request failure goes to the activity's handler as
 * message -2 and leaves the result null. On the UI thread, handleBestAnswerResult checks the
 * response, clears the reply input and both reply lists, sends a broadcast and starts a
 * LegalcounselingDetailLoadTask.
 */
package com.solnovo.app.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Message;
import android.util.Log;

import com.solnovo.app.ApiException;
import com.solnovo.app.data.ResponseChecker;
import com.solnovo.app.net.ApiClient;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class BestAnswerTask extends AsyncTask<String, Integer, String> {
	final LegalcounselingDetailActivity activity;

	BestAnswerTask(LegalcounselingDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	protected String doInBackground(String... params) {
		String result = null;
		// params[0] is the gid, so calling execute with no argument throws
		// ArrayIndexOutOfBoundsException.
		NameValuePair gIdValuePair = new BasicNameValuePair("gid", params[0]);

		try {
			String urlTemplate = "https://www.advice-portal.example/api/askdel.html?pkey=%s";
			String urlString = String.format(urlTemplate, activity.appKey);
			urlString += "&act=over";
			urlString += "&Token=" + activity.userToken;
			urlString += "&id=" + activity.realId;

			result = ApiClient.getWithPairs(activity, urlString, false,
					new NameValuePair[] { gIdValuePair });
		} catch (ApiException apiException) {
			Message message = new Message();
			message.what = -2;
			message.obj = apiException;

			activity.handler.sendMessage(message);
		}
		return result;
	}

	@Override
	protected void onPostExecute(String result) {
		handleBestAnswerResult(result);
	}

	protected void handleBestAnswerResult(String result) {
		if (activity == null || activity.isFinishing()) {
			return;
		}

		activity.dismissProgressDialog();
		if (result != null) {
			Log.i("setBestAnswerAsync", "result:" + result);
			try {
				boolean success = ResponseChecker.checkResult(result);

				if (success) { // 设置最佳回复成功
					activity.showToast("\u8bbe\u7f6e\u6700\u4f73\u7b54\u6848\u6210\u529f");

					// clear cache and refresh questions list.
					activity.replyEdit.setText("");
					activity.replyEdit.clearFocus();
					// Both lists are emptied and loaded is reset before the reload, because the
					// load task appends to these lists rather than replacing them.
					activity.shownReplies.clear();
					activity.allReplies.clear();
					activity.loaded = false;

					Intent intent = new Intent(
							"com.solnovo.message.addlegalcounseling");
					activity.sendBroadcast(intent);
					activity.setViewState(1);

					new LegalcounselingDetailLoadTask(activity,
							activity.isConfidential).execute("");
				}
			} catch (ApiException e) {
				Message message = new Message();
				message.what = -2;
				message.obj = e;

				activity.handler.sendMessage(message);
			}
		}
		super.onPostExecute(result);
	}
}
