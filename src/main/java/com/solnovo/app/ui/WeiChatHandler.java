/*
 * Main-thread handler for UserWeiChatActivity that, for what 0, closes the loading dialog and
 * shows the error carried in msg.obj, as posted by WeiChatSaveTask. Other what values are ignored.
 */
package com.solnovo.app.ui;

import android.os.Handler;
import android.os.Message;

import com.solnovo.app.ApiException;

class WeiChatHandler extends Handler
{

    final UserWeiChatActivity activity;

    WeiChatHandler(UserWeiChatActivity userWeiChatActivity)
    {
        activity = userWeiChatActivity;
    }

    @Override
    public void handleMessage(Message msg)
    {
        switch (msg.what)
        {
            case 0: // 系统错误或服务器无响应

                // The dialog is dismissed before the finishing check, so it closes even while the
                // activity is finishing.
                activity.dismissLoadingDialog();

                if (!activity.isFinishing())
                {
                    // WeiChatSaveTask posts any Exception here; one that is no ApiException is wrapped.
                    Exception e = (Exception) msg.obj;
                    (e instanceof ApiException ? (ApiException) e : ApiException.wrapError(e)).showError(activity);
                }
                break;
        }
    }
}
