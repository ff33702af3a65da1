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

	protected StatusResult doLogout(ParamNames[] aparamnames) {
		Object obj = null;
		StatusResult statusresult;
		try {
			statusresult = activity.appContext.logout(aparamnames[0]);
		} catch (ApiException apiexception) {
			Message message = new Message();
			message.what = 0;
			message.obj = apiexception;
			activity.handler.sendMessage(message);
			statusresult = ((StatusResult) (obj));
		}
		return statusresult;
	}

	protected void onLogoutResult(StatusResult statusresult) {
		if (!activity.isFinishing()) {
			activity.dismissLoadingDialog();
			if (statusresult != null) {
				if (statusresult.isSuccess()) {
					String s = activity.getResources().getString(
							R.string.usercenter_logout_success_txt);
					activity.showToast(s);
					activity.appContext.clearLogin();
					Class<LoginActivity> class1 = LoginActivity.class;
					activity.openActivity(class1);
				} else {
					String s1 = statusresult.getErr();
					activity.showToast(s1);
				}
			} else {
				super.onPostExecute(statusresult);
			}
		}
	}

	@Override
	protected StatusResult doInBackground(ParamNames[] aparamnames) {
		return doLogout(aparamnames);
	}

	@Override
	protected void onPostExecute(StatusResult result) {
		onLogoutResult(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		String s = "正在注销...";
		activity.showLoadingDialog(activity, s);
	}
}
