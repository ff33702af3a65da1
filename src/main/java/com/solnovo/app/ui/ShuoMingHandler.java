/*
 * Main-thread handler for UserShuoMingActivity. For what 0, it closes the loading dialog and shows
 * the carried ApiException unless the activity is finishing. ShuoMingSaveTask sends what 0 when
 * its request fails; other codes are ignored.
 */
package com.solnovo.app.ui;

import android.os.Handler;
import android.os.Message;

import com.solnovo.app.ApiException;

class ShuoMingHandler extends Handler
{

    final UserShuoMingActivity activity;

    ShuoMingHandler(UserShuoMingActivity userShuoMingActivity)
    {
        activity = userShuoMingActivity;
    }

    @Override
    public void handleMessage(Message msg)
    {
        switch (msg.what)
        {
            case 0:

                if (!activity.isFinishing())
                {
                    activity.dismissLoadingDialog();
                    ApiException e = (ApiException) msg.obj;
                    e.showError(activity);
                }

                break;
        }
    }
}
