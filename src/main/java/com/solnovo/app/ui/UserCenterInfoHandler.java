/*
 * Routes results from the user center tasks to the screen on the UI thread, by message code. Code
 * -1 means a failed info load, and 404 and 405 mean upload-path and save failures. Code 2122
 * submits the avatar, and 666 marks a completed save. Every branch returns early when the screen
 * is finishing.
 */
package com.solnovo.app.ui;

import android.os.Handler;
import android.os.Message;

import com.solnovo.app.ApiException;
import com.solnovo.app.net.ApiClient;

class UserCenterInfoHandler extends Handler {

	final UserCenterInfoSee host;

	UserCenterInfoHandler(UserCenterInfoSee activity) {
		host = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == -1) {
			if (host == null || host.isFinishing()) {
				return;
			}
			if (!ApiClient.isNetworkConnected(host)) {
				host.setViewState(3);
				host.showStatusPreset(0);
			} else {
				host.setViewState(3);
				ApiException aex = (ApiException) msg.obj;
				// Maps the error kind to a status preset: server errors give 4, timeouts give 1,
				// and data errors or any other kind give 3.
				switch (aex.toErrorKind(host)) {
					case ServerError:
						host.showStatusPreset(4);
						break;
					case DataError:
						host.showStatusPreset(3);
						break;
					case TimeOutError:
						host.showStatusPreset(1);
						break;
					default:
						host.showStatusPreset(3);
						break;
				}
			}
		} else if (msg.what == 404) {
			if (host.isFinishing()) {
				return;
			}
			host.dismissLoadingDialog();
			ApiException aex = (ApiException) msg.obj;
			aex.showError(host);
		} else if (msg.what == 405) {
			if (host.isFinishing()) {
				return;
			}
			host.dismissLoadingDialog();
			host.showToast("上传失败~");
		}
		else if (msg.what == 9527) {
			if (host.isFinishing()) {
				return;
			}
		}
		else if (msg.what == 2122) {
			if (host.isFinishing()) {
				return;
			}
			host.submitAvatar();
		}else if (msg.what == 666){
			if (host.isFinishing()) {
				return;
			}
			host.dismissLoadingDialog();
			host.showToast("上传成功~");
			// avatarChanged tells the next successful info load to store and broadcast the new
			// avatar URL. resumeLocked is cleared before onResume is called again.
			host.avatarChanged = true;
			host.uploadPath = "";
			host.resumeLocked=false;
			host.onResume();
		}
	}
}
