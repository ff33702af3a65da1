/*
 * Saves an already uploaded avatar path to the user profile. onPreExecute shows a wait dialog.
 * doInBackground posts the params through ApiClient and parses a SimpleResult. On success,
 * onPostExecute stores remoteFilePath as the avatar URL, saves the user info, broadcasts an update
 * and closes the activity with result code 10. On a server failure it toasts the error.
 */
package com.solnovo.app.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Message;

import com.solnovo.app.ApiException;
import com.solnovo.app.AppManager;
import com.solnovo.app.R;
import com.solnovo.app.net.ApiClient;
import com.solnovo.app.model.ParamNames;
import com.solnovo.app.model.SimpleResult;

class PhotoEditTask extends AsyncTask {
	final UserPhotoAlterActivity activity;

    PhotoEditTask(final UserPhotoAlterActivity userphotoalteractivity)
    {
        super();
        activity=userphotoalteractivity;
    }

	protected SimpleResult sendRequest(ParamNames... paramNamesArray) {
		SimpleResult simpleresult = null;
		try {
			String s = ApiClient.post(activity,
					"https://www.lawsite.example/api/useredit.html", paramNamesArray[0].getParams());
			simpleresult = SimpleResult.fromJson(s);
		} catch (ApiException e) {
			// Errors go to uploadHandler as message 1, where PhotoAlterHandler shows them through
			// ApiException.showError.
			Message message = Message.obtain();
			message.what = 1;
			message.obj = e;
			activity.uploadHandler.sendMessage(message);
		}
		return simpleresult;
	}

	protected void handleEditResult(SimpleResult simpleresult) {
		super.onPostExecute(simpleresult);
		if (activity == null || activity.isFinishing()) {
			return;
		}
		activity.dismissLoadingDialog();
		if (simpleresult != null) {
			if (simpleresult.getSuccess()) {
				activity.showToast("修改成功");
				// The avatar URL is read from the activity's remoteFilePath field at completion
				// time.
				activity.appContext.getUserInfo().setAvatarUrl(activity.remoteFilePath);
				activity.appContext.saveUserInfo();
				activity.sendBroadcast(new Intent("com.solnovo.message.updateuserimg"));

				Intent intent = new Intent();
				activity.setResult(10, intent);
				AppManager.getInstance().finishActivity(activity);
			} else {
				activity.showToast(simpleresult.getError());
			}
		} else {
			// A null result, which follows a caught ApiException, also shows an empty-result toast
			// alongside the handler's error.
			activity.showToast("返回结果为空");
		}
	}

	@Override
	protected Object doInBackground(Object paramArrayOfParams[]) {
		return sendRequest((ParamNames) paramArrayOfParams[0]);
	}

	@Override
	protected void onPostExecute(Object obj) {
		handleEditResult((SimpleResult) obj);
	}

	/*
	 * 任务执行之前
	 */
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		activity.showLoadingDialog(activity, activity.getResources().getString(
				R.string.pls_wait1));
	}

}
