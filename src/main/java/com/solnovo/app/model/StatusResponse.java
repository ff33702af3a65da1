/*
 * Parses a generic status reply into msg or err plus a success flag through the static
 * parseStatus. A msg of exactly "fail", or no msg at all, is a failure that must carry err; any
 * other msg is success. The raw body is logged and a JSONException is rethrown as ApiException.
 */
package com.solnovo.app.model;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import com.solnovo.app.ApiException;

public class StatusResponse extends BaseModel {
	private String msg;
	private String err;

	private Boolean success = false;

	public static StatusResponse parseStatus(String responseBody)
			throws ApiException {
		Log.i("ZPH", responseBody);
		StatusResponse bean = new StatusResponse();
		try {
			JSONObject jsonObject = new JSONObject(responseBody);
			String flag = jsonObject.optString("msg", "fail");
			// Unlike the login parser, this comparison is not trimmed, so a msg of " fail " counts
			// as success.
			if ("fail".equals(flag)) {
				bean.setErr(jsonObject.getString("err"));
				bean.setSuccess(false);
			} else {
				bean.setMsg(jsonObject.getString("msg"));
				bean.setSuccess(true);
			}
		} catch (JSONException e) {
			throw ApiException.encodingError(e);
		}
		return bean;
	}

	public Boolean getSuccess() {
		return success;
	}

	public void setSuccess(Boolean success) {
		this.success = success;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}


	public String getMsg() {
		return msg;
	}

	public void setErr(String err) {
		this.err = err;
	}

	public String getErr() {
		return err;
	}
}
