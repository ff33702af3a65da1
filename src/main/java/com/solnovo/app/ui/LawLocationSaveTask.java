/*
 * Submits the firm name form and reports back to its edit screen. A submitting dialog shows before
 * the request, and doInBackground posts params[0]'s form and parses the status reply. On success
 * onPostExecute hides the dialog, sets isSubmitting, returns the trimmed name under resultCode and
 * finishes the screen; otherwise it toasts the server error.
 */
package com.solnovo.app.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Message;

import com.solnovo.app.R;
import com.solnovo.app.model.ParamNames;
import com.solnovo.app.model.StatusResponse;
import com.solnovo.app.net.HttpHelper;

class LawLocationSaveTask
		extends
		AsyncTask<ParamNames, Integer, StatusResponse> {

	final UserLvSuoNameActivity host;

	LawLocationSaveTask(UserLvSuoNameActivity activity) {
		host = activity;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		if (!host.isFinishing()) {
			host.showLoadingDialog(host, host.getResources().getString(R.string.submitting));
		}
	}

	protected StatusResponse saveLawLocationInBackground(ParamNames... params) {
		StatusResponse response = null;
		try {
			String url = "https://www.88148.com/api/useredit.html";
			String jsonString = HttpHelper.postForm(host, url, params[0].getParams());
			response = StatusResponse.parseStatus(jsonString);
		} catch (Exception aex) {
			Message msg = host.handler.obtainMessage();
			msg.what = 0;
			msg.obj = aex;
			host.handler.sendMessage(msg);
		}
		return response;
	}

	protected void handleLawLocationSaveResult(StatusResponse response) {
		super.onPostExecute(response);
		if (host.isFinishing()) {
			return;
		}
		host.dismissLoadingDialog();
		if (response != null) {
			if (response.getSuccess()) {
				host.showToast(host.getResources().getString(R.string.submit_success));
				host.isSubmitting = true;
				Intent intent = new Intent();
				intent.putExtra("lawLocation", host.nameInput.getText().toString().trim());
				host.setResult(host.resultCode, intent);
				host.finish();
			} else {
				host.showToast(response.getErr().toString());
			}
		} else {
			host.showToast("data is null!!");
		}
	}

	@Override
	protected StatusResponse doInBackground(ParamNames... params) {
		return saveLawLocationInBackground(params);
	}

	@Override
	protected void onPostExecute(StatusResponse response) {
		handleLawLocationSaveResult(response);
	}
}
