/*
 * Turns request failures posted to the fragment's handler into UI for LawQuestionFragment. Message
 * 0, a failed refresh, shows the status panel with a text picked by connectivity and error kind.
 * Message -2, a failed load-more, lets the exception show its own error.
 */
package com.solnovo.app.consult;

import android.os.Handler;
import android.os.Message;

import com.solnovo.app.ApiException;
import com.solnovo.app.net.ApiClient;

class LawQuestionHandler extends Handler{
	 final LawQuestionFragment fragment;
	
	LawQuestionHandler(LawQuestionFragment fragment){
		this.fragment=fragment;
	}
	

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
				return;
			}
			// 刷新状态的时候，如果出现网络超时或者网络未打开的情况，就直接显示该错误
			if (!ApiClient.isNetworkConnected(fragment.getActivity())) {
				fragment.showState(3);
				fragment.showStatusText(0);
				break;
			}
			// Text codes used: 0 when offline, 4 for server errors, 1 for timeouts, and 3 for data
			// errors and any other kind.
			fragment.showState(3);
			switch (((ApiException) msg.obj).toErrorKind(fragment.getActivity())) {
			case ServerError:
				fragment.showStatusText(4);
				break;
			case TimeOutError:
				fragment.showStatusText(1);
				break;
			case DataError:
				fragment.showStatusText(3);
				break;
			default:
				fragment.showStatusText(3);
			}
			break;

		case -2:
			// 加载更多时，呈现请求未成功的信息
			if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
				((ApiException) msg.obj).showError(fragment.getActivity());
			}
			break;
		}
	}
	
	
	
}
