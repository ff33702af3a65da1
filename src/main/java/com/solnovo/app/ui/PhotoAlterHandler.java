/*
 * Receives upload events for UserPhotoAlterActivity on the main thread. Message 1 shows an
 * ApiException, 2 reports success and puts photoBitmap in the avatar view, 0 reports failure, and
 * 5 updates the progress bar.
 */
package com.solnovo.app.ui;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.solnovo.app.ApiException;

class PhotoAlterHandler extends Handler {
	
	final UserPhotoAlterActivity activity;

    PhotoAlterHandler(final UserPhotoAlterActivity userphotoalteractivity)
    {
        super();
        activity=userphotoalteractivity;
    }

	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			if (!activity.isFinishing()) {
				final ApiException e = (ApiException) msg.obj;
				e.showError(activity);
			}
			break;
		case 2:
			activity.showToast("上传成功，请点击完成提交");
			activity.avatarView.setImageBitmap(activity.photoBitmap);
			break;
		case 0:
			activity.showToast("上传失败，请稍后重试");
			break;
		case 5:
			Log.i("AppDebug", "totalSize-->" + activity.fileSize);
			// The percentage is uploadSize*100/fileSize in long arithmetic; for example, 512 of
			// 2048 bytes gives 25. Once both sizes match, the bar is hidden and reset to 0.
			activity.progressBar.setProgress((int) (activity.uploadSize * 100L
					/ activity.fileSize));
			if (activity.progressBar.isShown()) {
				if (activity.uploadSize == activity.fileSize) {
					activity.progressBar.setVisibility(View.GONE);
					activity.progressBar.setProgress(0);
				}
			}
			break;

		}
	}

}
