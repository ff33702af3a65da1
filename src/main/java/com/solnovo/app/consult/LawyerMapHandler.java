/*
 * Turns messages from background work into UI changes on the fragment, and does nothing once the
 * activity is gone or finishing.
 */
package com.solnovo.app.consult;

import android.os.Handler;
import android.os.Message;

import com.solnovo.app.ApiException;
import com.solnovo.app.ErrorType;
import com.solnovo.app.net.ApiClient;

/**
 * -1 加载失败显示状态说明, -2 提示错误, 111 建立筛选弹窗
 */
class LawyerMapHandler extends Handler {
	final LawyerMapFragment owner;

	LawyerMapHandler(LawyerMapFragment owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		if (owner.getActivity() == null || owner.getActivity().isFinishing()) {
			return;
		}
		if (msg.what == -1) {
			owner.showState(3);
			// Without a network, preset 0 is shown whatever the exception says; otherwise
			// ServerError maps to 4, TimeOutError to 1 and any other kind to 3.
			if (!ApiClient.isNetworkConnected(owner.getActivity())) {
				owner.showStatusText(0);
				return;
			}
			ErrorType kind = ((ApiException) msg.obj).toErrorKind(owner.getActivity());
			switch (kind) {
			case ServerError:
				owner.showStatusText(4);
				break;
			case TimeOutError:
				owner.showStatusText(1);
				break;
			default:
				owner.showStatusText(3);
				break;
			}
		} else if (msg.what == -2) {
			((ApiException) msg.obj).showError(owner.getActivity());
		} else if (msg.what == 111) {
			owner.initFilterPopups();
		}
	}
}
