/*
 * Turns messages into fragment UI updates. Message -1 shows the error state, with a status text
 * chosen from connectivity and the error kind. Message -2 lets the exception show its own error,
 * and 666 builds the filter popups. Messages -1 and -2 must carry an ApiException in obj, and both
 * are ignored once the activity is gone or finishing.
 */
package com.solnovo.app.consult;

import android.os.Handler;
import android.os.Message;

import com.solnovo.app.ApiException;
import com.solnovo.app.ErrorType;
import com.solnovo.app.net.ApiClient;

class MarketHandler extends Handler {
    final MarketListFragment owner;

    MarketHandler(MarketListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == -1) {
            if ((owner.getActivity() != null) && !owner.getActivity().isFinishing()) {
                // With no connection, the status text is chosen without reading the exception.
                if (!ApiClient.isNetworkConnected(owner.getActivity())) {
                    owner.showState(3);
                    owner.showStatusText(0);
                } else {
                    owner.showState(3);
                    ApiException e = (ApiException) msg.obj;
                    ErrorType err = e.toErrorKind(owner.getActivity());
                    switch (err) {
                        case ServerError:
                            owner.showStatusText(4);
                            break;
                        case DataError:
                            owner.showStatusText(3);
                            break;
                        case TimeOutError:
                            owner.showStatusText(1);
                            break;
                        // Error kinds other than server, data and timeout errors fall back to the
                        // same text as DataError.
                        default:
                            owner.showStatusText(3);
                            break;
                    }
                }
            }
        } else if (msg.what == -2) {
            if ((owner.getActivity() != null) && !owner.getActivity().isFinishing()) {
                ApiException e = (ApiException) msg.obj;
                e.showError(owner.getActivity());
            }
        } else if (msg.what == 666) {
            owner.initFilterPopups();
        }
    }
}
