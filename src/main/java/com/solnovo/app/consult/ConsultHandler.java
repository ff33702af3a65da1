/*
 * Runs on the main thread to apply results and failures posted by the consult list's background
 * work to ConsultListFragment. A message with what 1 installs the list adapter. A message with
 * what 0 turns a failed load into the error state, with a status text chosen from the failure. A
 * message with what -2 lets the ApiException show its own error.
 */
package com.solnovo.app.consult;

import android.os.Handler;
import android.os.Message;

import com.solnovo.app.ApiException;
import com.solnovo.app.ErrorType;
import com.solnovo.app.net.ApiClient;

class ConsultHandler extends Handler {
	final ConsultListFragment owner;

	ConsultHandler(ConsultListFragment owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		switch(msg.what) {
			case 1:
				owner.items = owner.cachedItems;
				owner.listView.setAdapter(owner.adapter);
				owner.items = null;
				break;
			case 0:
				// The message can arrive after the fragment has left its activity, so it is
				// dropped in that case.
				if(owner.getActivity() == null || owner.getActivity().isFinishing()){
					return;
				}

				if(!ApiClient.isNetworkConnected(owner.getActivity())){
					owner.showState(3);
					owner.showStatusText(0);
				} else {
					owner.showState(3);
					ErrorType kind = ((ApiException)(msg.obj)).toErrorKind(owner.getActivity());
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
				break;
			case -2:
				if(owner.getActivity() == null || owner.getActivity().isFinishing()){
					return;
				}
				((ApiException)(msg.obj)).showError(owner.getActivity());
				break;
		}
	}
}
