/*
 * Publishes a case from the preview screen. runRequest builds the form from the activity's fields
 * and calls app.addCase on the worker thread; showResult then handles the response on the main
 * thread. On an ApiException the error is posted as a what -1 message to the activity's handler
 * and the result stays null, so the user also sees the generic failure toast. A successful publish
 * opens PublishSuccessActivity.
 */
package com.solnovo.app.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Message;

import com.solnovo.app.ApiException;
import com.solnovo.app.model.ParamNames;
import com.solnovo.app.model.StatusResponse;

import java.util.HashMap;

class CasePublishTask extends AsyncTask
{

    final ActualCousnseSubmitCasePreview activity;

    CasePublishTask(ActualCousnseSubmitCasePreview actualCousnseSubmitCasePreview)
    {
        activity = actualCousnseSubmitCasePreview;
    }

    protected StatusResponse runRequest(String... input)
    {

        ParamNames params = new ParamNames();
        HashMap<String, Object> trueParams = new HashMap<String, Object>();
        // Field values are read from the activity on the worker thread when the task runs, so they
        // must be set before execute.
        trueParams.put("Title", activity.caseTitle);
        trueParams.put("Content", activity.caseContent);
        trueParams.put("Token", activity.token);
        trueParams.put("KClassID", activity.kClassId);
        trueParams.put("JinE", activity.amount);

        // The area is optional: it is sent only when areaId is non-empty, under the key name
        // returned by params.getAreaId().
        if (activity.areaId != null && !activity.areaId.equals(""))
        {
            trueParams.put(params.getAreaId(), activity.areaId);
        }

        params.setParams(trueParams);

        StatusResponse responseStatus = null;

        try
        {
            // addCase runs on the background thread here.
            responseStatus = activity.app.addCase(params);

        }
        catch (ApiException e)
        {
            // Message.obtain takes a message from the shared pool instead of allocating a new one.
            Message msg = Message.obtain();
            msg.what = -1;
            msg.obj = e;
            activity.handler.sendMessage(msg);
        }
        return responseStatus;
    }

    protected void showResult(StatusResponse result)
    {
        if (activity != null && !activity.isFinishing())
        {
            activity.dismissProgressDialog();
            if (result != null)
            {
                // A response that is not successful shows its own err text; only a null response
                // gets the fixed failure toast.
                if (result.getSuccess())
                {
                    Intent intent = new Intent(activity,
                            PublishSuccessActivity.class);
                    // The type extra is "actualcase"; the preview activity itself is not finished
                    // here.
                    intent.putExtra("type", "actualcase");
                    activity.startActivity(intent);
                }
                else
                {
                    activity.showToast(result.getErr());
                }
            }
            else
            {
                activity.showToast("发布失败");
            }
            super.onPostExecute(result);
        }
    }

    @Override
    protected Object doInBackground(Object... params)
    {
        // The value given to execute is not read.
        return runRequest((String) params[0]);
    }

    @Override
    protected void onPostExecute(Object result)
    {
        showResult((StatusResponse) result);
    }

}
