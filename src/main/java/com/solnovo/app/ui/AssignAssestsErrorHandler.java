/*
 * Main-thread handler that shows the ApiException from a what -1 message on
 * BusinessMarketAssignAssests; it drops the message when the activity is finishing and ignores
 * other what values.
 */
package com.solnovo.app.ui;

import android.os.Handler;
import android.os.Message;

import com.solnovo.app.ApiException;

class AssignAssestsErrorHandler extends Handler
{

    final BusinessMarketAssignAssests activity;

    AssignAssestsErrorHandler(
            BusinessMarketAssignAssests businessMarketAssignAssests)
    {
        activity = businessMarketAssignAssests;
    }

    @Override
    public void handleMessage(Message msg)
    {
        if (msg.what == -1 && !activity.isFinishing())
        {
            ((ApiException) msg.obj).showError(activity);
        }
    }
}
