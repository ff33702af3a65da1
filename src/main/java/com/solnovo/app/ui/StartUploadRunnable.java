/*
 * Shows the user center screen's loading dialog with a message that the upload is starting, each
 * time it is run.
 */
package com.solnovo.app.ui;

// 显示上传进度的对话框
class StartUploadRunnable implements Runnable {

	final UserCenterInfoSee host;

	StartUploadRunnable(UserCenterInfoSee activity) {
		host = activity;
	}

	@Override
	public void run() {
		host.showLoadingDialog(host, "开始上传...");
	}
}
