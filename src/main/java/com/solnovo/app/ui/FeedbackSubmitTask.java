/*
 * Feedback submit task for AdviseAndFeedback. The background step waits one second and returns "1"
 * without sending anything; showResult on the main thread then closes the loading dialog and shows
 * a toast. A non-null result counts as success and removes the activity through AppManager.
 */
package com.solnovo.app.ui;

import android.os.AsyncTask;

import com.solnovo.app.AppManager;

class FeedbackSubmitTask extends AsyncTask
{

    final AdviseAndFeedback activity;

    FeedbackSubmitTask(AdviseAndFeedback adviseAndFeedback)
    {
        activity = adviseAndFeedback;
    }

    protected String simulateSubmit(String... input)
    {
        String result = null;
        try
        {
            // The result stays null only if the sleep throws, which leads to the retry toast.
            Thread.sleep(1000);
            result = "1";
        }
        catch (Exception e)
        {
        }

        return result;
    }

    protected void showResult(String result)
    {
        if (activity != null && !activity.isFinishing())
        {
            activity.dismissLoadingDialog();
            if (result != null)
            {
                activity.showToast("提交成功");
                AppManager.getInstance().removeActivity(activity);

            }
            else
            {
                activity.showToast("提交失败，请重试");
            }
            super.onPostExecute(result);
        }
    }

    @Override
    protected Object doInBackground(Object... params)
    {
        return simulateSubmit((String) params[0]);
    }

    @Override
    protected void onPostExecute(Object result)
    {
        showResult((String) result);
    }
}
