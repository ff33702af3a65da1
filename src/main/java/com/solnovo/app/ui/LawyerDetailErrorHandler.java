/*
 * Turns error messages with code -1 into view state 3 plus a status preset chosen by cause.
 * Without a network it shows preset 0. Otherwise it maps server errors to preset 4, timeouts to 1,
 * and data or other errors to 3. Messages with other codes, or ones that arrive after the activity
 * finishes, are ignored.
 */
package com.solnovo.app.ui;

import android.os.Handler;
import android.os.Message;

import com.solnovo.app.ApiException;
import com.solnovo.app.net.ApiClient;

class LawyerDetailErrorHandler extends Handler {

    final OnlineLawyerDetailActivity activity;

    LawyerDetailErrorHandler(OnlineLawyerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == -1 && activity != null
                && !activity.isFinishing()) {
            if (!ApiClient.isNetworkConnected(activity)) {
                activity
                        .setViewState(3);
                activity
                        .showStatusPreset(0);
            } else {
                activity
                        .setViewState(3);
                // The cast expects the sender to have put an ApiException in obj, as every task
                // here does.
                ApiException ex = (ApiException) message.obj;
                switch (ex.toErrorKind(activity)) {
                case ServerError:
                    activity
                            .showStatusPreset(4);
                    break;
                case DataError:
                    activity
                            .showStatusPreset(3);
                    break;
                case TimeOutError:
                    activity
                            .showStatusPreset(1);
                    break;
                default:
                    activity
                            .showStatusPreset(3);
                    break;
                }
            }
        }
    }
}
