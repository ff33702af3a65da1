/*
 * Main-thread handler that turns a failed asset load into an error view on
 * BusinessMarketAssestsDetail. It reacts only to messages with what -1 and ignores them once the
 * activity is finishing. It picks a status preset first from the connection state, then from the
 * ApiException kind.
 */
package com.solnovo.app.ui;

import android.os.Handler;
import android.os.Message;

import com.solnovo.app.ApiException;
import com.solnovo.app.net.ApiClient;

class AssetsDetailErrorHandler extends Handler
{

    final BusinessMarketAssestsDetail activity;

    AssetsDetailErrorHandler(
            BusinessMarketAssestsDetail businessMarketAssestsDetail)
    {
        activity = businessMarketAssestsDetail;
    }

    @Override
    public void handleMessage(Message msg)
    {
        if (msg.what == -1 && activity != null && !activity.isFinishing())
        {
            // Connectivity is checked before msg.obj is read, so when offline preset 2 is shown
            // whatever exception was sent.
            if (!ApiClient.isNetworkConnected(activity))
            {
                // 网络出错
                activity.setViewState(3);
                activity.showStatusPreset(2);
            }
            else
            {
                activity.setViewState(3);
                ApiException error = (ApiException) msg.obj;
                // Mapping traced: TimeOutError gives preset 1, ServerError gives 4, and DataError
                // or any other kind gives 3; view state 3 is set in every branch.
                switch (error.toErrorKind(activity))
                {
                    case TimeOutError:
                        // 请求超时
                        activity.showStatusPreset(1);
                        break;
                    case ServerError:
                        // 服务器出错
                        activity.showStatusPreset(4);

                        break;
                    case DataError:
                        // 数据出错
                        activity.showStatusPreset(3);

                        break;
                    default:
                        // 数据出错
                        activity.showStatusPreset(3);
                        break;
                }
            }
        }
    }
}
