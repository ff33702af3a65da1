/*
 * Maps a single user response onto a ProfileInfo. It throws a custom ApiException when "err" is
 * present, and an encoding error for malformed JSON or any missing key.
 */
package com.solnovo.app.data;

import com.solnovo.app.ApiException;
import com.solnovo.app.model.ProfileInfo;
import com.solnovo.app.util.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoParser {

	public static ProfileInfo parseUserInfo(String json) throws ApiException {
		ProfileInfo profile = new ProfileInfo();
		try {
			JSONObject obj = new JSONObject(json);

			if (obj.opt("err") != null) {
				throw ApiException.customError(new Exception(obj.getString("err")));
			}
			// Only UserKind, through getRoleName into avatar, and IsRenZheng, through isFlagSet
			// into verified, are converted; the other nine keys are copied through nullToEmpty.
			profile.setId(CommonUtils.nullToEmpty(obj.getString("UserID")));
			profile.setName(CommonUtils.nullToEmpty(obj.getString("UserName")));
			profile.setAvatar(CommonUtils.getRoleName(obj.getString("UserKind")));
			profile.setPhone(CommonUtils.nullToEmpty(obj.getString("MTel")));
			profile.setEmail(CommonUtils.nullToEmpty(obj.getString("Tel")));
			profile.setCompany(CommonUtils.nullToEmpty(obj.getString("JiFen")));
			profile.setPosition(CommonUtils.nullToEmpty(obj.getString("Photo")));
			profile.setAddress(CommonUtils.nullToEmpty(obj.getString("AreaName")));
			profile.setCity(CommonUtils.nullToEmpty(obj.getString("LingYu")));
			profile.setVerified(CommonUtils.isFlagSet(obj.getString("IsRenZheng")));
			profile.setBio(CommonUtils.nullToEmpty(obj.getString("ShuoMing")));
			return profile;
		} catch (JSONException e) {
			throw ApiException.encodingError(e);
		}

	}
}
