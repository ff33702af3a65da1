/*
 * Changes the user's password through the application's editPassword call and signs the user out
 * on success. onPreExecute shows a wait dialog. doInBackground hands the first ParamNames to
 * AppContext. onPostExecute closes the dialog, then either clears login, opens LoginActivity and
 * closes other activities, or toasts a failure.
 */
package com.solnovo.app.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Message;

import com.solnovo.app.ApiException;
import com.solnovo.app.AppContext;
import com.solnovo.app.AppManager;
import com.solnovo.app.R;
import com.solnovo.app.model.ParamNames;
import com.solnovo.app.model.StatusResponse;

class PwdEditTask extends AsyncTask {
	final UserPwdAlterActivity activity;

    PwdEditTask(final UserPwdAlterActivity userpwdalteractivity)
    {
        super();
        activity=userpwdalteractivity;
    }

	protected StatusResponse sendRequest(ParamNames... paramNamesArray) {
		StatusResponse statusresponse = null;
		try {
			statusresponse = ((AppContext) activity.getApplication())
					.editPassword(paramNamesArray[0]);
		} catch (ApiException e) {
			// An ApiException reaches PwdAlterHandler as message 0; the null return then skips
			// both toasts.
			Message msg = Message.obtain();
			msg.what = 0;
			msg.obj = e;
			activity.handler.sendMessage(msg);
		}
		return statusresponse;
	}

	protected void handleResult(StatusResponse statusResponse) {
		super.onPostExecute(statusResponse);
		if (activity.isFinishing()) {
			return;
		} else {
			activity.dismissLoadingDialog();
			if (statusResponse != null) {
				if (statusResponse.getSuccess()) {
					activity.showToast(activity.getResources().getString(
							R.string.submit_success));
					// Login state is cleared before LoginActivity starts. AppManager then finishes
					// every tracked activity except UserCenterActivity, and this activity is also
					// finished explicitly.
					activity.appContext.clearLogin();

					activity.startActivity(new Intent(activity, LoginActivity.class));
					AppManager.getInstance()
							.finishActivityExcept(UserCenterActivity.class);
					AppManager.getInstance().finishActivity(activity);
				} else if (!statusResponse.getSuccess()) {
					activity.showToast("修改失败");
				}
			}
		}
	}

	@Override
	protected Object doInBackground(Object paramArrayOfParams[]) {
		return sendRequest((ParamNames) paramArrayOfParams[0]);
	}

	@Override
	protected void onPostExecute(Object obj) {
		handleResult((StatusResponse) obj);
	}

	/*
	 * 任务执行之前
	 */
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		activity.showLoadingDialog(activity, activity.getResources().getString(
				R.string.pls_wait));
	}

}
