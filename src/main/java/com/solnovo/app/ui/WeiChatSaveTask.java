/*
 * Saves the value typed in wechatEdit. onPreExecute shows a submitting dialog, runRequest posts
 * the form from params[0] through ApiClient.post on the worker thread and parses the status, and
 * showResult handles the reply. Any exception goes to the activity's handler as a what 0 message,
 * and the task then returns null. On success the trimmed text is returned to the caller under
 * wechatKey.
 */
package com.solnovo.app.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Message;

import com.solnovo.app.R;
import com.solnovo.app.model.ParamNames;
import com.solnovo.app.model.StatusResponse;
import com.solnovo.app.net.ApiClient;

class WeiChatSaveTask extends AsyncTask
{

    final UserWeiChatActivity activity;

    WeiChatSaveTask(UserWeiChatActivity userWeiChatActivity)
    {
        activity = userWeiChatActivity;
    }

    protected StatusResponse runRequest(ParamNames... inputParams)
    {
        StatusResponse sr = null;
        try
        {
            String data = ApiClient.post(activity,
                    "https://www.lawportal.example/api/useredit.html",
                    inputParams[0].getParams());
            sr = StatusResponse.parseStatus(data);
        }
        catch (Exception e)
        {
            // Because every Exception is caught, parse failures also reach the handler, which
            // wraps errors that are no ApiException.
            Message error = activity.handler.obtainMessage();
            error.what = 0;
            error.obj = e;
            activity.handler.sendMessage(error);
        }

        return sr;
    }

    protected void showResult(StatusResponse result)
    {
        super.onPostExecute(result);
        if (!activity.isFinishing())
        {
            activity.dismissLoadingDialog();
            // A null result shows nothing here; the handler message is the only feedback.
            if (result != null)
            {
                if (result.getSuccess())
                {
                    // isEdited is set only after the server reports success.
                    activity.isEdited = true;
                    activity.showToast(activity.getResources().getString(
                            R.string.submit_sucess));

                    Intent intent = new Intent();
                    // The trimmed text is returned, so spaces around the typed value are not
                    // passed back.
                    intent.putExtra(activity.wechatKey, activity.wechatEdit
                            .getText().toString().trim());
                    activity.setResult(activity.resultCode, intent);

                    activity.finish();
                }
                else
                {
                    activity.showToast(result.getErr().toString());
                }
            }
        }
    }

    @Override
    protected Object doInBackground(Object... arg0)
    {
        return runRequest((ParamNames) arg0[0]);
    }

    @Override
    protected void onPostExecute(Object result)
    {
        showResult((StatusResponse) result);
    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
        if (!activity.isFinishing())
        {
            activity.showLoadingDialog(activity, activity.getResources()
                    .getString(R.string.submitting));
        }
    }
}
