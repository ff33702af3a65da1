/*
 * Saves the user's description. onPreExecute shows a submitting dialog, runRequest posts the form
 * from params[0] through HttpHelper.postForm off the main thread and parses a StatusResponse, and
 * showResult reports the outcome. A request failure goes to the activity's handler as a what 0
 * message while the task returns null. On success the edited text is returned to the caller as the
 * "ShuoMing" extra and the activity finishes.
 */
package com.solnovo.app.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Message;
import android.util.Log;

import com.solnovo.app.ApiException;
import com.solnovo.app.R;
import com.solnovo.app.model.ParamNames;
import com.solnovo.app.model.StatusResponse;
import com.solnovo.app.net.HttpHelper;

class ShuoMingSaveTask extends AsyncTask
{

    final UserShuoMingActivity activity;

    ShuoMingSaveTask(UserShuoMingActivity userShuoMingActivity)
    {
        activity = userShuoMingActivity;
    }

    /**
     * Only the first ParamNames argument is read.
     */
    protected StatusResponse runRequest(ParamNames... inputParams)
    {
        StatusResponse sr = null;
        try
        {
            Log.i("QMX", "https://www.lawportal.example/api/useredit.html".toString());

            String data = HttpHelper.postForm(activity,
                    "https://www.lawportal.example/api/useredit.html",
                    inputParams[0].getParams());

            sr = StatusResponse.parseStatus(data);
        }
        catch (ApiException e)
        {
            // obtainMessage binds the message to activity.handler; what 0 is the code
            // ShuoMingHandler reacts to.
            Message error = activity.handler.obtainMessage();
            error.what = 0;
            error.obj = e;
            activity.handler.sendMessage(error);
        }

        return sr;
    }

    protected void showResult(StatusResponse result)
    {
        // super.onPostExecute is called before the finishing check, so it runs even when the
        // activity is closing.
        super.onPostExecute(result);

        if (!activity.isFinishing())
        {
            activity.dismissLoadingDialog();

            if (result != null)
            {
                if (result.getSuccess())
                {
                    activity.showToast(activity.getResources().getString(
                            R.string.submit_sucess));

                    Intent intent = new Intent();
                    intent.putExtra("ShuoMing", activity.introEdit.getText()
                            .toString());

                    // The activity's resultCode field is passed, so the caller receives whatever
                    // value that field holds.
                    activity.setResult(activity.resultCode, intent);
                    activity.finish();
                }
                else
                {
                    // On a reported failure the err text is shown and the activity stays open for
                    // another try.
                    activity.showToast(result.getErr().toString());
                }
            }
            else
            {
                activity.showToast("~null~");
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
