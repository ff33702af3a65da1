/*
 * First step of an avatar upload. It asks the server for an upload address, stores it in
 * uploadPath, and starts host.uploader on the local image when an avatar bitmap exists. A failed
 * request reaches uploadHandler as message 404 and yields null, which is toasted as a failed
 * address lookup.
 */
package com.solnovo.app.ui;

import android.os.AsyncTask;
import android.os.Message;
import android.util.Log;

import com.solnovo.app.ApiException;
import com.solnovo.app.model.ParamNames;
import com.solnovo.app.model.UploadResponse;
import com.solnovo.app.net.ApiClient;

class UploadPathTask extends
		AsyncTask<ParamNames, Integer, UploadResponse> {

	final UserCenterInfoSee host;

	UploadPathTask(UserCenterInfoSee activity) {
		host = activity;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	protected UploadResponse fetchUploadPath(ParamNames... params) {
		UploadResponse response = null;
		try {
			String apiUrl = "https://www.88148.com/api/upfile.html";
			String jsonString = ApiClient.getWithMap(host, apiUrl, false,
					params[0].getParams());
			response = UploadResponse.parseUpload(jsonString);
		} catch (ApiException exception) {
			Message msg = host.uploadHandler.obtainMessage();
			msg.what = 404;
			msg.obj = exception;
			host.uploadHandler.sendMessage(msg);
		}
		return response;
	}

	protected void handleUploadPath(UploadResponse response) {
		if (host.isFinishing()) {
			return;
		}
		host.dismissLoadingDialog();
		if (response != null) {
			Log.e("ZPH", "The first upload path is:" + response.getUrl());
			// uploadPath is set before the upload starts and is passed to it.
			// UserCenterInfoHandler clears it again after message 666.
			host.uploadPath = response.getUrl();
			if (host.avatarBitmap != null) {
				host.uploader.upload(host.localImagePath, host.uploadFieldName,
						host.uploadPath, null);
			}
		} else {
			host.showToast("获取请求地址失败，请检查网络设置...");
		}
		super.onPostExecute(response);
	}

	@Override
	protected UploadResponse doInBackground(ParamNames... params) {
		return fetchUploadPath(params);
	}

	@Override
	protected void onPostExecute(UploadResponse response) {
		handleUploadPath(response);
	}
}
