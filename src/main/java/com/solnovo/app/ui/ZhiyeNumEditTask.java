/*
 * Submits an edited number from UserLvSuoNumActivity in the background. onPreExecute shows a wait
 * dialog unless the activity is finishing. doInBackground posts the first ParamNames' params as a
 * form and parses a StatusResponse. onPostExecute closes the dialog. On success it returns the
 * trimmed input under the zhiyeNum extra with the activity's resultCode and finishes; otherwise it
 * toasts the server error.
 */
package com.solnovo.app.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Message;

import com.solnovo.app.R;
import com.solnovo.app.net.HttpHelper;
import com.solnovo.app.model.ParamNames;
import com.solnovo.app.model.StatusResponse;

class ZhiyeNumEditTask extends AsyncTask {
	final UserLvSuoNumActivity activity;

    ZhiyeNumEditTask(final UserLvSuoNumActivity userlvsuonumactivity)
    {
        super();
        activity=userlvsuonumactivity;
    }

	protected StatusResponse sendRequest(ParamNames... paramNamesArray) {
		StatusResponse statusresponse = null;
		try {
			String s = HttpHelper.postForm(activity,
					"https://www.lawsite.example/api/useredit.html", paramNamesArray[0].getParams());
			statusresponse = StatusResponse.parseStatus(s);
		} catch (Exception e) {
			// Any exception goes to the activity's handler as message 0, and the task returns
			// null, so no toast is shown here.
			Message msg = activity.handler.obtainMessage();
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
		}
		activity.dismissLoadingDialog();

		if (statusResponse != null) {
			if (statusResponse.getSuccess()) {
				activity.showToast(activity.getResources().getString(
						R.string.submit_success));
				// isSubmitting is set only after a successful response.
				activity.isSubmitting = true;

				Intent intent = new Intent();
				intent.putExtra("zhiyeNum", activity.numInput.getText().toString()
						.trim());

				activity.setResult(activity.resultCode, intent);
				activity.finish();
			} else {
				activity.showToast(statusResponse.getErr().toString());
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
		if (activity.isFinishing()) {
			return;
		}
		activity.showLoadingDialog(activity, activity.getResources().getString(
				R.string.pls_wait));
	}

}
