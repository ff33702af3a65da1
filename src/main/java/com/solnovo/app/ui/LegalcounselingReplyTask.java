/*
 * Posts a reply to a counseling question and, on success, resets the detail screen and reloads it.
 * doInBackground posts the activity's replyContent, plus IsBaoMi=1 when withBaoMi is set, to a URL
 * that carries replyAction, userToken and counselingId. Request failures go to the activity's
 * handler as message -2. handleReplyResult checks the response, clears the input and both reply
 * lists, sets view state 1 and starts a LegalcounselingDetailLoadTask using isConfidential.
 */
package com.solnovo.app.ui;

import android.os.AsyncTask;
import android.os.Message;
import android.util.Log;

import com.solnovo.app.ApiException;
import com.solnovo.app.data.ResponseChecker;
import com.solnovo.app.net.ApiClient;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class LegalcounselingReplyTask extends AsyncTask<String, Integer, String> {
	final LegalcounselingDetailActivity activity;
	/**
	 * When false, the IsBaoMi pair stays null and is passed that way in the pair array.
	 */
	private boolean withBaoMi;

	public LegalcounselingReplyTask(LegalcounselingDetailActivity activity,
			final boolean withBaoMi) {
		this.activity = activity;
		this.withBaoMi = withBaoMi;
	}

	@Override
	protected String doInBackground(String... params) {
		NameValuePair replyContentParam = null;
		String result = null;

		replyContentParam = new BasicNameValuePair("Content",
				activity.replyContent);
		NameValuePair baoMiParam = null;
		if (withBaoMi) {
			baoMiParam = new BasicNameValuePair("IsBaoMi", "1");
		}

		try {
			String urlTemplate = "https://www.advice-portal.example/api/askreply.html?pkey=%s";
			String urlString = String.format(urlTemplate, activity.appKey);
			urlString += "&act=" + activity.replyAction;
			urlString += "&Token=" + activity.userToken;
			urlString += "&id=" + activity.counselingId;

			result = ApiClient.postWithPairs(activity, urlString, new NameValuePair[] {
					replyContentParam, baoMiParam });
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
		handleReplyResult(result);
	}

	protected void handleReplyResult(String result) {
		if (activity == null || activity.isFinishing()) {
			return;
		}

		Log.i("WLT", "reply ->result is-->" + result);
		activity.dismissProgressDialog();
		if (result != null) {
			try {
				boolean success = ResponseChecker.checkResult(result);
				if (success) { // 回复成功
					// A false result from checkResult leaves the input and lists as they are.
					activity.showToast("\u56de\u590d\u6210\u529f");

					// clear cache and refresh questions list.
					activity.replyEdit.setText("");
					activity.replyEdit.clearFocus();
					// Both lists are emptied and loaded is reset before the reload, because the
					// load task appends to them.
					activity.shownReplies.clear();
					activity.allReplies.clear();
					activity.loaded = false;
					activity.setViewState(1);

					new LegalcounselingDetailLoadTask(activity,
							activity.isConfidential).execute("");
				}
			} catch (ApiException e) {
				// A response that checkResult rejects by throwing is reported as message -2, the
				// same as a request failure.
				Message message = new Message();
				message.what = -2;
				message.obj = e;

				activity.handler.sendMessage(message);
			}
		}
		super.onPostExecute(result);
	}

}
