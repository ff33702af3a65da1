/*
 * Main-thread handler that shows the ApiException carried by a what -1 message on
 * ActualCousnseSubmitCasePreview, as sent by CasePublishTask. Nothing is shown once the activity
 * is finishing.
 */
package com.solnovo.app.ui;

import android.os.Handler;
import android.os.Message;

import com.solnovo.app.ApiException;

class CasePreviewErrorHandler extends Handler
{

    final ActualCousnseSubmitCasePreview activity;

    CasePreviewErrorHandler(
            ActualCousnseSubmitCasePreview actualCousnseSubmitCasePreview)
    {
        activity = actualCousnseSubmitCasePreview;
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
