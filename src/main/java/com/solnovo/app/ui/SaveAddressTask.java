/*
 * Posts the user's address form in the background and, on success, closes the address screen with
 * result code 15. Any exception from the request or the parsing is posted with what 0 to the
 * activity's handler, and the null result then leaves the screen open with the progress indicator
 * closed.
 */
package com.solnovo.app.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Message;

import com.solnovo.app.model.ParamNames;
import com.solnovo.app.model.StatusResponse;
import com.solnovo.app.net.HttpHelper;

class SaveAddressTask extends AsyncTask<ParamNames, Integer, StatusResponse> {
	final UserAddressActivity activity;

	SaveAddressTask(UserAddressActivity useraddressactivity) {
		activity = useraddressactivity;
	}

	protected StatusResponse doSaveAddress(ParamNames[] aparamnames) {
		StatusResponse statusresponse = null;
		try {
			statusresponse = StatusResponse.parseStatus(HttpHelper.postForm(
					activity, "https://www.legal-portal.example/api/useredit.html",
					aparamnames[0].getParams()));
		} catch (Exception exception) {

			Message message = activity.handler.obtainMessage();
			message.what = 0;
			message.obj = exception;
			activity.handler.sendMessage(message);
		}
		return statusresponse;
	}

	protected void onSaveAddressResult(StatusResponse statusresponse) {
		super.onPostExecute(statusresponse);
		if (!activity.isFinishing()) {
			activity.dismissProgress();
			if (statusresponse != null) {
				if (statusresponse.getSuccess()) {
					activity.showToast(statusresponse.getMsg());
					// Setting isLoading changes the toast that AddressBackKeyListener picks on a
					// later back press.
					activity.isLoading = true;
					Intent intent = new Intent();

					// The returned Intent carries no extras, so the caller sees only result code
					// 15.
					activity.setResult(15, intent);
					activity.finish();

				} else {
					// A rejected save keeps the screen open and shows the server's error.
					activity.showToast(statusresponse.getErr().toString());
				}
			}
		}
	}

	@Override
	protected StatusResponse doInBackground(ParamNames[] aparamnames) {
		return doSaveAddress(aparamnames);
	}

	@Override
	protected void onPostExecute(StatusResponse statusresponse) {
		onSaveAddressResult(statusresponse);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		if (!activity.isFinishing()) {
			activity.showProgress();
		}
	}

}
