/*
 * Saves edited profile fields and hands the outcome to uploadHandler. doInBackground posts
 * params[0] and parses a simple result; an ApiException becomes message 405. onPostExecute hides
 * the dialog, then sends message 666 on success or toasts the server error. A null result shows
 * nothing more here, since message 405 was already posted.
 */
package com.solnovo.app.ui;

import android.os.AsyncTask;
import android.os.Message;

import com.solnovo.app.ApiException;
import com.solnovo.app.model.ParamNames;
import com.solnovo.app.model.SimpleResult;
import com.solnovo.app.net.ApiClient;

class UserInfoSaveTask extends AsyncTask<ParamNames, Integer, SimpleResult> {

	final UserCenterInfoSee host;

	UserInfoSaveTask(UserCenterInfoSee activity) {
		host = activity;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		host.showLoadingDialog(host, "开始保存用户信息..");
	}

	protected SimpleResult saveUserInfoInBackground(ParamNames... params) {
		SimpleResult result = null;
		try {
			String url = "https://www.88148.com/api/useredit.html";
			String jsonString = ApiClient.post(host, url,
					params[0].getParams());
			result = SimpleResult.fromJson(jsonString);
		} catch (ApiException aex) {
			// Message.obtain takes a message from the shared pool. The handler turns code 405 into
			// a toast saying the upload failed.
			Message msg = Message.obtain();
			msg.what = 405;
			msg.obj = aex;
			host.uploadHandler.sendMessage(msg);
		}
		return result;
	}

	protected void handleUserInfoSaveResult(SimpleResult result) {
		super.onPostExecute(result);
		if (host == null || host.isFinishing()) {
			return;
		}
		host.dismissLoadingDialog();
		if (result != null) {
			if (result.getSuccess()) {
				host.uploadHandler.sendEmptyMessage(666);
			} else {
				host.showToast(result.getError());
			}
		}
	}

	@Override
	protected SimpleResult doInBackground(ParamNames... params) {
		return saveUserInfoInBackground(params);
	}

	@Override
	protected void onPostExecute(SimpleResult result) {
		handleUserInfoSaveResult(result);
	}
}
