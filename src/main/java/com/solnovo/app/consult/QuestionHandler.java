/*
 * Runs UI updates posted by the background tasks and receivers, switching on the message code.
 * Code 0 is a failed refresh: it shows the error state with a status text chosen from the network
 * check or from the ApiException's error kind. Code -2 lets the exception show its own error, and
 * code 1 attaches the current adapter to the list.
 */
package com.solnovo.app.consult;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.solnovo.app.ApiException;
import com.solnovo.app.net.ApiClient;

class QuestionHandler extends Handler {

	final QuestionListFragment f;

	QuestionHandler(QuestionListFragment f) {
		this.f = f;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			if ((f.getActivity() != null)
					&& (!f.getActivity().isFinishing())) {
				if (!ApiClient.isNetworkConnected(f.getActivity())) {
					f.showState(3);
					f.showStatusText(0);
				} else {
					f.showState(3);

					switch (((ApiException) msg.obj)
							.toErrorKind(f.getActivity())) {
					case ServerError:
						f.showStatusText(4);
						break;
					case DataError:
						f.showStatusText(3);
						break;
					case TimeOutError:
						f.showStatusText(1);
						break;
					default:
						f.showStatusText(3);
						break;
					}

				}
			}
			break;
		case -2:
			if ((f.getActivity() != null)
					&& (!f.getActivity().isFinishing()))
				((ApiException) msg.obj).showError(f.getActivity());
			break;
		case 1:
			f.pendingQuestions = f.questions;
			Log.i("ZPH", "The saveList length is" + f.pendingQuestions.size());
			f.listView.setAdapter(f.questionAdapter);
			f.pendingQuestions = null;
			Log.i("ZPH", "Update UI Thread is end");
			break;

		}
	}
}
