/*
 * Parses the same msg/err status shape as StatusResponse, but parseResult throws nothing: a
 * JSONException is printed and the partly filled bean is returned.
 */
package com.solnovo.app.model;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class StatusResult extends BaseModel {
	private String msg;
	private String err;
	/**
	 * Stays false unless the success branch finishes, so a body that is not valid JSON, or a
	 * failure reply lacking err, returns success false with err null.
	 */
	private boolean success = false;

	public static StatusResult parseResult(String responseBody) {
		Log.i("ZPH", responseBody);
		StatusResult bean = new StatusResult();
		try {
			JSONObject jsonObject = new JSONObject(responseBody);
			String flag = jsonObject.optString("msg", "fail");
			Log.i("ZPH", flag);
			if (flag.equals("fail")) {
				bean.setErr(jsonObject.getString("err"));
				bean.setSuccess(false);
			} else {
				bean.setMsg(jsonObject.getString("msg"));
				bean.setSuccess(true);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return bean;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public String getErr() {
		return err;
	}

	public void setErr(String err) {
		this.err = err;
	}

	public boolean isSuccess() {
		return success;
	}
}
