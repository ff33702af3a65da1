/*
 * Logs the user out in the background while a loading dialog shows. An ApiException is posted with
 * what 0 to the user center's handler and leaves the result null; on the main thread a successful
 * result clears the saved login and opens the login screen, and an unsuccessful one shows the
 * server's error text.
 */
package com.solnovo.app.ui;

import android.os.AsyncTask;
import android.os.Message;

import com.solnovo.app.ApiException;
import com.solnovo.app.R;
import com.solnovo.app.model.ParamNames;
import com.solnovo.app.model.StatusResult;

class LogoutTask extends AsyncTask<ParamNames, String, StatusResult> {

	final UserCenterActivity activity;

	LogoutTask(UserCenterActivity usercenteractivity) {
		activity = usercenteractivity;
	}

	protected StatusResult doLogout(ParamNames[] params) {
		StatusResult statusresult;
		try {
			statusresult = activity.appContext.logout(params[0]);
		} catch (ApiException apiexception) {
			Message message = new Message();
			message.what = 0;
			message.obj = apiexception;
			activity.handler.sendMessage(message);
			statusresult = null;
		}
		return statusresult;
	}

	protected void onLogoutResult(StatusResult statusresult) {
		// A finishing activity gets no dialog dismissal and no toast.
		if (!activity.isFinishing()) {
			activity.dismissLoadingDialog();
			if (statusresult != null) {
				if (statusresult.isSuccess()) {
					activity.showToast(activity.getResources().getString(
							R.string.usercenter_logout_success_txt));
					activity.appContext.clearLogin();
					activity.openActivity(LoginActivity.class);
				} else {
					activity.showToast(statusresult.getErr());
				}
			} else {
				// For a null result only the base method runs, because the error was already sent
				// through the handler.
				super.onPostExecute(statusresult);
			}
		}
	}

	@Override
	protected StatusResult doInBackground(ParamNames[] params) {
		return doLogout(params);
	}

	@Override
	protected void onPostExecute(StatusResult result) {
		onLogoutResult(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		activity.showLoadingDialog(activity, "正在注销...");
	}
}
