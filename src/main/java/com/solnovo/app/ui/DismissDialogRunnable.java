/*
 * Closes the user center screen's loading dialog each time it is run.
 */
package com.solnovo.app.ui;

// 关闭加载对话框
class DismissDialogRunnable implements Runnable {

	final UserCenterInfoSee host;

	DismissDialogRunnable(UserCenterInfoSee activity) {
		host = activity;
	}

	@Override
	public void run() {
		host.dismissLoadingDialog();
	}
}
