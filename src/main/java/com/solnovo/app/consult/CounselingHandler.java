/*
 * Shows load errors for the counseling screen on the main thread, using messages posted by
 * CounselingLoadTask whose obj is the ApiException. What 0 is sent for failed refreshes; it sets
 * state 3 and picks a status text by error kind. What -2 is sent for failed page loads; it lets
 * the exception show its own error.
 */
package com.solnovo.app.consult;

import android.os.Handler;
import android.os.Message;

import com.solnovo.app.ApiException;
import com.solnovo.app.net.ApiClient;

class CounselingHandler extends Handler{
	final CounselingFragment fragment;
	CounselingHandler(CounselingFragment fragment){
		this.fragment=fragment;
	}

	@Override
	public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				// Nothing is shown once the activity is gone or finishing.
				if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
				} else {
					// Without a network, text 0 is shown whatever the exception says.
					if (!ApiClient.isNetworkConnected(fragment.getActivity())) {
						fragment.showState(3);
						fragment.showStatusText(0);
					} else {
						fragment.showState(3);
						ApiException ae = (ApiException) msg.obj;
						switch (ae.toErrorKind(fragment.getActivity())) {
						case ServerError:// 接口异常
							fragment.showStatusText(4);
							break;
						case DataError:// 数据异常
							fragment.showStatusText(3);
							break;
						case TimeOutError:// 网络超时
							fragment.showStatusText(1);
							break;
						default:
							fragment.showStatusText(3);
							break;
						}
					}
				}
				break;
			case -2:
				if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
				} else {
					((ApiException) msg.obj).showError(fragment.getActivity());
				}
				break;
			default:
				break;
			}

	}
	
}
