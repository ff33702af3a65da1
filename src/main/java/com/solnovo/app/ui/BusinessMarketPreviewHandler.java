/*
 * Shows, on the preview screen's thread, the ApiException that BusinessMarketPublishTask posts
 * from its background thread.
 */
package com.solnovo.app.ui;

import android.os.Handler;
import android.os.Message;

import com.solnovo.app.ApiException;

class BusinessMarketPreviewHandler extends Handler{
	final BusinessMarketAssignAssestsPreview preview;

	BusinessMarketPreviewHandler(BusinessMarketAssignAssestsPreview activity){
		preview = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Only what == -1 is acted on, matching the publish task. The finishing check keeps the
		// error off a closing activity.
		if(msg.what==-1){
			if(!preview.isFinishing()){
				((ApiException) msg.obj).showError(preview);
			}
		}
	}
}
