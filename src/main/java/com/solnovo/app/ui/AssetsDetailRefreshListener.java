/*
 * Retry click handler for the asset detail screen. It starts a new AssetsDetailLoadTask when the
 * network is up and detailId is set. Otherwise it puts the screen into view state 3, adding a
 * post_id_null message when the id is missing.
 */
package com.solnovo.app.ui;

import android.view.View;

import com.solnovo.app.R;
import com.solnovo.app.net.ApiClient;

class AssetsDetailRefreshListener implements View.OnClickListener
{

    final BusinessMarketAssestsDetail activity;

    AssetsDetailRefreshListener(
            BusinessMarketAssestsDetail businessMarketAssestsDetail)
    {
        activity = businessMarketAssestsDetail;
    }

    @Override
    public void onClick(View v)
    {
        if (!ApiClient.isNetworkConnected(activity))
        {

            activity.setViewState(3);
        }
        else
        {
            if (activity.detailId != null && !activity.detailId.equals(""))
            {

                AssetsDetailLoadTask task = new AssetsDetailLoadTask(activity);
                // The string passed to execute is not used by the request, which reads detailId
                // from the activity.
                task.execute(new String[] { "" });
                // Setting state 1 after execute works because onPostExecute is posted to the main
                // thread and cannot run before this click callback returns.
                activity.setViewState(1);
            }
            else
            {
                activity.setViewState(3);

                activity.showStatus(2, activity.getResources()
                        .getString(R.string.error_tip), activity
                        .getResources().getString(R.string.post_id_null));
            }
        }
    }
}
