/*
 * Parses a paged question list and keeps the server's total in a static count that callers read
 * through getTotalCount.
 */
package com.solnovo.app.data;

import com.solnovo.app.ApiException;
import com.solnovo.app.model.UserProfile;
import com.solnovo.app.util.CommonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses a question list into UserProfile objects, a raw list typed this way, with keys mapped to
 * setters whose names do not match.
 */
public class QuestionListParser {

	/**
	 * Shared by every caller. A response whose listcount is "0" does not change it, so it keeps
	 * the total from the previous list.
	 */
	private static int totalCount = 0;

	public static int getTotalCount() {
		return totalCount;
	}

	public static ArrayList parseQuestionList(String json) throws ApiException{
		ArrayList articleList = new ArrayList();
		try {
			JSONObject obj = new JSONObject(json);
			
			if (obj.opt("err") != null) {
				throw ApiException.customError(new Exception(obj.getString("err")));
			}

			// A missing listcount still enters this branch, where getString throws and the caller
			// gets an encoding error.
			if (obj.opt("listcount") == null || !obj.opt("listcount").equals("0")) {
				totalCount = Integer.valueOf(obj.getString("listcount"));
				JSONArray items = obj.getJSONArray("listitem");
				for (int i = 0; i < items.length(); i++) {
					JSONObject item = items.getJSONObject(i);
					
					UserProfile profile = new UserProfile();
					// All nine keys must exist in each item, or getString throws and no list is
					// returned. UserKind alone goes through getRoleName instead of nullToEmpty.
					profile.setId(CommonUtils.nullToEmpty(item.getString("id")));
					profile.setName(CommonUtils.nullToEmpty(item.getString("Title")));
					profile.setAvatar(CommonUtils.nullToEmpty(item.getString("FilePath")));
					profile.setCompany(CommonUtils.nullToEmpty(item.getString("UserName")));
					profile.setNote(CommonUtils.getRoleName(item.getString("UserKind")));
					profile.setAddress(CommonUtils.nullToEmpty(item.getString("AreaName")));
					profile.setPosition(CommonUtils.nullToEmpty(item.getString("Photo")));
					profile.setZipCode(CommonUtils.nullToEmpty(item.getString("ReplyShu")));
					profile.setNickname(CommonUtils.nullToEmpty(item.getString("Content")));
					
					articleList.add(profile);
				}
			}

			return articleList;

		} catch (JSONException e) {
			throw ApiException.encodingError(e);
		}
	}
}
