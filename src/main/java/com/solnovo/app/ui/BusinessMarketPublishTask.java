/*
 * Publishes a business-market entry from the preview screen. doInBackground copies the preview's
 * fields into ParamNames and calls appContext.addAsset. On ApiException it posts the exception as
 * a what = -1 message to the preview's handler and returns null. onPostExecute then runs on the UI
 * thread, closes the progress dialog, and opens the success screen or shows the server error.
 */
package com.solnovo.app.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Message;

import com.solnovo.app.ApiException;
import com.solnovo.app.model.ParamNames;
import com.solnovo.app.model.StatusResponse;

import java.util.HashMap;
import java.util.Map;

class BusinessMarketPublishTask extends AsyncTask<String, Void, StatusResponse>{
	final BusinessMarketAssignAssestsPreview preview;

	BusinessMarketPublishTask(BusinessMarketAssignAssestsPreview activity){
		preview = activity;
	}

	protected StatusResponse doInBackground(String... params) {
		StatusResponse sr;
		
		ParamNames paramNames = new ParamNames();
		Map<String, String> maps = new HashMap<String, String>();
		maps.put("Title", preview.title);
		maps.put("Content", preview.content);
		maps.put("Token", preview.userToken);
		maps.put("Kind", preview.kind);
		maps.put("JinE", preview.jinE);
		// AreaID is sent only when an area was chosen; a null or empty areaId leaves the key out
		// entirely.
		if(preview.areaId!=null && !preview.areaId.equals("")){
			maps.put("AreaID", preview.areaId);
		}
		paramNames.setParams(maps);
		try {
			sr = preview.appContext.addAsset(paramNames);
		} catch (ApiException e) {
			sr = null;
			Message msg = Message.obtain();
			msg.what = -1;
			msg.obj = e;
			preview.handler.sendMessage(msg);
		}
		return sr;
	}
	
	protected void onPostExecute(StatusResponse sr) {
		// All UI work is skipped if the activity is finishing, so a late result never touches a
		// closing screen.
		if(preview!=null && !preview.isFinishing()){
			preview.dismissProgressDialog();
			// A null result means the request threw and the handler has already shown the error,
			// so nothing more is done here.
			if(sr!=null){
				if(sr.getSuccess()){
                    Intent intent = new Intent(preview,PublishSuccessActivity.class);
                    intent.putExtra("type", "businessmarket");
                    preview.startActivity(intent);
				}else{
					preview.showToast(sr.getErr());
				}
			}
			super.onPostExecute(sr);
		}
	}
}
