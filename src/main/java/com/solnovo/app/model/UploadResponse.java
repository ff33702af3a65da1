/*
 * Parses an upload reply into file details and a success flag through the static parseUpload. The
 * msg value selects among three outcomes: "fail" or no msg stores err, "ok" copies the file
 * fields, and any other value returns the bean untouched with success false and no err. JSON
 * errors come back as ApiException.
 */
package com.solnovo.app.model;

import org.json.JSONException;
import org.json.JSONObject;

import com.solnovo.app.ApiException;

/**
 * 上传返回
 * 
 */
public class UploadResponse extends BaseModel {
	private String msg;
	/**
	 * Set true only on the "ok" branch of parseUpload.
	 */
	private Boolean success = false;
	private String err;
	private String formName; // 表单名称
	private String imgSno;
	private String url;
	private String filePath;
	private String fileName;
	private String fileExt;
	private String fileSize;
	private String pathMd5;

	public static UploadResponse parseUpload(String responseBody)
			throws ApiException {
		UploadResponse bean = new UploadResponse();
		try {
			JSONObject jsonObject = new JSONObject(responseBody);
			String flag = jsonObject.optString("msg", "fail");
			if (flag.equals("fail")) {
				bean.setSuccess(false);
				bean.setErr(jsonObject.getString("err"));
			} else if (flag.equals("ok")) {
				// Every key on this branch is read with optString, and the one-argument form also
				// falls back to an empty string, so this branch cannot throw; only the constructor
				// or the fail branch's getString can.
				bean.setMsg(jsonObject.optString("msg"));
				bean.setFormName(jsonObject.optString("FormName"));
				bean.setImgSno(jsonObject.optString("Img_SNO"));
				bean.setUrl(jsonObject.optString("Url"));
				bean.setFilePath(jsonObject.optString("FilePath", ""));
				bean.setFileName(jsonObject.optString("FileName", ""));
				bean.setFileExt(jsonObject.optString("FileExt", ""));
				bean.setFileSize(jsonObject.optString("FileSize", ""));
				bean.setPathMd5(jsonObject.optString("PathMd5", ""));
				bean.setSuccess(true);
			}
		} catch (JSONException e) {
			throw ApiException.encodingError(e);
		}
		return bean;
	}

	public String getMsg() {
		return msg;
	}

	public void setSuccess(Boolean success) {
		this.success = success;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getUrl() {
		return url;
	}

	public void setErr(String err) {
		this.err = err;
	}

	public void setFormName(String formName) {
		this.formName = formName;
	}

	public void setImgSno(String imgSno) {
		this.imgSno = imgSno;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public void setFileExt(String fileExt) {
		this.fileExt = fileExt;
	}

	public void setFileSize(String fileSize) {
		this.fileSize = fileSize;
	}

	public void setPathMd5(String pathMd5) {
		this.pathMd5 = pathMd5;
	}
}
