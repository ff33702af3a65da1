/*
 * Returns true for any JSON object without an "err" key. It never returns false and signals
 * failure only by throwing ApiException.
 */
package com.solnovo.app.data;

import com.solnovo.app.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseChecker {
	public static boolean checkResult(String json) throws ApiException {
		try {
			JSONObject obj = new JSONObject(json);
			if (obj.opt("err") != null) {
				throw ApiException.customError(new Exception(obj.getString("err")));
			}
			return true;
		} catch (JSONException e) {
			throw ApiException.encodingError(e);
		} 
	}
}
