/*
 * First step of an avatar upload: requests upload info through ApiClient.getWithMap with the given
 * params and parses an UploadResponse. If the response is non-null, the returned URL is stored in
 * upPhotoPath. If a photo bitmap exists, the activity's uploader then sends the local file to that
 * URL under fileKey. A null response shows an upload-failure toast.
 */
package com.solnovo.app.ui;

import android.os.AsyncTask;
import android.os.Message;
import android.util.Log;

import com.solnovo.app.ApiException;
import com.solnovo.app.net.ApiClient;
import com.solnovo.app.model.ParamNames;
import com.solnovo.app.model.UploadResponse;

class PhotoUploadTask extends AsyncTask {
	final UserPhotoAlterActivity activity;

    PhotoUploadTask(final UserPhotoAlterActivity userphotoalteractivity)
    {
        super();
        activity=userphotoalteractivity;
    }

	protected UploadResponse uploadFile(ParamNames... paramNamesArray) {
		UploadResponse uploadresponse = null;
		try {
			String s = ApiClient.getWithMap(activity,
					"https://www.lawsite.example/api/upfile.html", false, paramNamesArray[0].getParams());
			uploadresponse = UploadResponse.parseUpload(s);
		} catch (ApiException e) {
			// The ApiException goes to uploadHandler as message 1, so the user sees both that
			// error and the failure toast that follows the null result.
			Message msg = activity.uploadHandler.obtainMessage();
			msg.what = 1;
			msg.obj = e;
			activity.uploadHandler.sendMessage(msg);
		}
		return uploadresponse;
	}

	protected void handleUploadResult(UploadResponse uploadresponse) {
		if (activity.isFinishing()) {
			return;
		}
		if (uploadresponse != null) {
			Log.e("AppDebug",
					(new StringBuilder("The first upload path is:"))
							.append(uploadresponse.getUrl()).toString());
			activity.upPhotoPath = uploadresponse.getUrl();
			if (activity.photoBitmap != null) {
				activity.uploader.upload(activity.localPhotoPath, activity.fileKey, activity.upPhotoPath,
						null);
			}
		} else {
			activity.showToast("上传失败，请稍后重试");
		}
		super.onPostExecute(uploadresponse);
	}

	@Override
	protected Object doInBackground(Object paramArrayOfParams[]) {
		return uploadFile((ParamNames) paramArrayOfParams[0]);
	}

	@Override
	protected void onPostExecute(Object obj) {
		handleUploadResult((UploadResponse) obj);
	}

	/*
	 * 任务执行之前
	 */
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

}
