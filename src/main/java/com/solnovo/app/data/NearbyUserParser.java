/*
 * Turns a nearby-user response into ContactInfo objects. It throws a custom ApiException when the
 * response carries "err" and an encoding error for malformed JSON.
 */
package com.solnovo.app.data;

import com.solnovo.app.ApiException;
import com.solnovo.app.model.ContactInfo;
import com.solnovo.app.util.CommonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NearbyUserParser {

	private static int totalCount = 0;

	public static ArrayList<ContactInfo> parseNearbyUsers(String json) throws ApiException {
		ArrayList<ContactInfo> profiles = new ArrayList<ContactInfo>();
		try {
			JSONObject obj = new JSONObject(json);
			if (obj.opt("err") != null) {
				throw ApiException.customError(new Exception(obj.getString("err")));
			}
			// Only the string "0" skips the list. A missing listcount makes getString throw, which
			// is reported as an encoding error, and a non-numeric one throws
			// NumberFormatException, which is not caught here.
			if (obj.opt("listcount") == null || !obj.opt("listcount").equals("0")) {
				totalCount = Integer.valueOf(obj.getString("listcount"));
				JSONArray items = obj.getJSONArray("listitem");
				for (int i = 0; i < items.length(); i++) {
					JSONObject item = items.getJSONObject(i);
					// Each of the five keys must be present, or the whole list fails. UserID
					// becomes the name, UserName the phone, MTel the remark, Lon the city and Lat
					// the postalCode.
					ContactInfo profile = new ContactInfo();
					profile.setName(CommonUtils.nullToEmpty(item.getString("UserID")));
					profile.setPhone(CommonUtils.nullToEmpty(item.getString("UserName")));
					profile.setRemark(CommonUtils.nullToEmpty(item.getString("MTel")));
					profile.setCity(CommonUtils.nullToEmpty(item.getString("Lon")));
					profile.setPostalCode(CommonUtils.nullToEmpty(item.getString("Lat")));
					profiles.add(profile);
				}
			}

			return profiles;

		} catch (JSONException e) {
			throw ApiException.encodingError(e);
		}
	}
}
