/*
 * Asks the server to send a verification code for a phone change and starts the resend countdown
 * at the same time. onPreExecute shows the wait dialog and calls startCountdown before the request
 * runs. doInBackground posts the params and parses a VerifyCodeResult. onPostExecute closes the
 * dialog and toasts success; on a server-side failure it shows the error, clears isCounting and
 * resets the button label.
 */
package com.solnovo.app.ui;

import android.os.AsyncTask;
import android.os.Message;

import com.solnovo.app.ApiException;
import com.solnovo.app.R;
import com.solnovo.app.net.ApiClient;
import com.solnovo.app.model.ParamNames;
import com.solnovo.app.model.VerifyCodeResult;

class PhoneSendCodeTask extends AsyncTask {
	final UserPhoneAlterActivity activity;

    PhoneSendCodeTask(final UserPhoneAlterActivity userphonealteractivity)
    {
        super();
        activity=userphonealteractivity;
    }

	protected VerifyCodeResult sendRequest(ParamNames... paramNamesArray) {
		VerifyCodeResult verifycoderesult = null;
		try {
			String s = ApiClient.post(activity,
					"https://www.lawsite.example/api/sendcode.html", paramNamesArray[0].getParams());
			verifycoderesult = VerifyCodeResult.fromJson(s);
		} catch (ApiException e) {
			// An ApiException reaches PhoneAlterHandler as message 0, which also stops the
			// countdown there.
			Message msg = activity.handler.obtainMessage();
			msg.what = 0;
			msg.obj = e;
			activity.handler.sendMessage(msg);
		}
		return verifycoderesult;
	}

	protected void handleSmsResult(VerifyCodeResult verifycoderesult) {
		super.onPostExecute(verifycoderesult);
		activity.dismissLoadingDialog();
		if (verifycoderesult != null) {
			if (verifycoderesult.isSuccess()) {
				activity.showToast(activity.getResources().getString(R.string.sms_success));
			} else {
				activity.showToast(verifycoderesult.getError());
				// Clearing isCounting ends the PhoneCountdownRunnable loop after its current
				// sleep.
				activity.isCounting = false;
				activity.sendCodeButton.setText(activity.getResources().getString(R.string.send_code));
			}
		}
	}

	@Override
	protected Object doInBackground(Object paramArrayOfParams[]) {
		return sendRequest((ParamNames) paramArrayOfParams[0]);
	}

	@Override
	protected void onPostExecute(Object obj) {
		handleSmsResult((VerifyCodeResult) obj);
	}

	/*
	 * 任务执行之前
	 */
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		if (activity.isFinishing()) {
			return;

		}
		activity.showLoadingDialog(activity, activity.getResources().getString(
				R.string.pls_wait));

		activity.startCountdown();
	}

}
