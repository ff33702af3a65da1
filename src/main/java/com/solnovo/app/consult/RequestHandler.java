/*
 * Main-thread handler for LatestCaseFragment. A message with what -1 turns a failed full load into
 * the error state, -2 shows the ApiException's own error, and 666 builds the fragment's popups.
 */
package com.solnovo.app.consult;

import android.os.Handler;
import android.os.Message;

import com.solnovo.app.ApiException;
import com.solnovo.app.ErrorType;
import com.solnovo.app.net.ApiClient;

class RequestHandler extends Handler {
	final LatestCaseFragment owner;

	RequestHandler(LatestCaseFragment owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == -1) {
			// Ignored once the fragment has no live activity, since its views may be gone.
			if (owner.getActivity() == null
					|| owner.getActivity().isFinishing()) {
				return;
			}

			// The status text follows the cause: 0 when offline, 1 for a timeout, 4 for a server
			// error, and 3 for a data error or any other error.
			if (!ApiClient.isNetworkConnected(owner.getActivity())) {
				owner.showState(3);
				owner.showStatusText(0);
			} else {
				owner.showState(3);
				ErrorType kind = ((ApiException) msg.obj)
						.toErrorKind(owner.getActivity());
				switch (kind) {
				case ServerError:
					owner.showStatusText(4);
					break;
				case DataError:
					owner.showStatusText(3);
					break;
				case TimeOutError:
					owner.showStatusText(1);
					break;
				default:
					owner.showStatusText(3);
					break;
				}
			}
		} else if (msg.what == -2) {
			if (owner.getActivity() != null
					&& !owner.getActivity().isFinishing()) {
				((ApiException) msg.obj).showError(owner.getActivity());
			}
		} else if (msg.what == 666) {
			owner.setupPopups();
		}
	}

}
