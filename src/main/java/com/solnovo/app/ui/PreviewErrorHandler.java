/*
 * Shows request errors on the preview screen. A message with what == -1 carries an ApiException
 * that displays its own error, unless the activity is finishing; other codes are ignored.
 */
package com.solnovo.app.ui;

import android.os.Handler;
import android.os.Message;

import com.solnovo.app.ApiException;

class PreviewErrorHandler extends Handler {
	final LegalcounselingPublishcounselingActivityPreview activity;

	PreviewErrorHandler(LegalcounselingPublishcounselingActivityPreview activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == -1) {
			if (activity == null || activity.isFinishing()) {
				return;
			}

			ApiException apiException = (ApiException) msg.obj;
			apiException.showError(activity);
		}
	}
}
