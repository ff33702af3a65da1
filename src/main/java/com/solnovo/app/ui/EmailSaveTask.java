/*
 * Submits the email edit form in the background and reports the outcome to the email screen.
 * onPreExecute shows a submitting dialog, and doInBackground posts params[0]'s form and parses a
 * status reply. onPostExecute hides the dialog, then either returns the trimmed email under result
 * code 4 and closes the screen, or toasts the server error. A request that throws ApiException
 * goes to the screen's updateHandler as message 0, and the task's result is then null.
 */
package com.solnovo.app.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Message;

import com.solnovo.app.ApiException;
import com.solnovo.app.AppManager;
import com.solnovo.app.R;
import com.solnovo.app.model.ParamNames;
import com.solnovo.app.model.StatusResponse;
import com.solnovo.app.net.HttpHelper;

class EmailSaveTask extends AsyncTask<ParamNames, Integer, StatusResponse> {

	final UserEmailAlterActivity host;

	EmailSaveTask(UserEmailAlterActivity activity) {
		host = activity;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		if (host.isFinishing()) {
			return;
		}
		host.showLoadingDialog(host, host.getResources().getString(R.string.submitting));
	}

	/**
	 * Only params[0] is read. On ApiException this returns null after handing the exception to the
	 * UI thread through updateHandler.
	 */
	protected StatusResponse saveEmailInBackground(ParamNames... params) {
		StatusResponse response = null;
		try {
			String url = "https://www.88148.com/api/useredit.html";
			String jsonString = HttpHelper.postForm(host, url, params[0].getParams());
			response = StatusResponse.parseStatus(jsonString);
		} catch (ApiException aex) {
			Message msg = host.updateHandler.obtainMessage();
			msg.what = 0;
			msg.obj = aex;
			host.updateHandler.sendMessage(msg);
		}
		return response;
	}

	protected void handleEmailSaveResult(StatusResponse response) {
		super.onPostExecute(response);
		if (host.isFinishing()) {
			return;
		}
		host.dismissLoadingDialog();
		if (response == null) {
			return;
		}
		if (response.getSuccess()) {
			host.showToast(host.getResources().getString(R.string.submit_success));
			Intent intent = new Intent();
			intent.putExtra("Email", host.emailInput.getText().toString().trim());
			host.setResult(4, intent);
			AppManager.getInstance().finishActivity(host);
		} else {
			host.showToast(response.getErr().toString());
		}
	}

	@Override
	protected StatusResponse doInBackground(ParamNames... params) {
		return saveEmailInBackground(params);
	}

	@Override
	protected void onPostExecute(StatusResponse response) {
		handleEmailSaveResult(response);
	}
}
