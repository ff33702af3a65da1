package com.solnovo.app.data;

import com.solnovo.app.ApiException;
import com.solnovo.app.model.ArticleInfo;
import com.solnovo.app.util.CommonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses a user list. The fields are mapped onto ArticleInfo setters whose names do not match the
 * JSON keys, for example MTel goes to author.
 */
public class UserListParser {
	
	/**
	 * Static, so it is shared by all callers and holds the count from the last list.
	 */
	private static int totalCount = 0;
	
	public static int getTotalCount() {
		return totalCount;
	}

	public static ArrayList<ArticleInfo> parseUserList(String json)
			throws ApiException {

		ArrayList<ArticleInfo> profiles = new ArrayList<ArticleInfo>();
		
		try {
			JSONObject obj = new JSONObject(json);
			// Any "err" key at all is reported as an expired login.
			if (obj.opt("err") != null) {
				throw ApiException.customError(new Exception(obj.getString("err")));
			}
			// A listcount of "0" skips parsing and sets totalCount to 0. A missing listcount makes
			// getString throw, which is reported as an encoding error.
			if (obj.opt("listcount") == null || !obj.opt("listcount").equals("0")) {
				totalCount = Integer.valueOf(obj.getString("listcount"));
				JSONArray items = obj.getJSONArray("listitem");
				for (int i = 0; i < items.length(); i++) {
					JSONObject item = items.getJSONObject(i);
					ArticleInfo profile = new ArticleInfo();
					profile.setId(CommonUtils.nullToEmpty(item.getString("UserID")));
					profile.setTitle(CommonUtils.nullToEmpty(item.getString("UserName")));
					profile.setAuthor(CommonUtils.nullToEmpty(item.getString("MTel")));
					profile.setSummary(CommonUtils.nullToEmpty(item.getString("Tel")));
					profile.setSource(CommonUtils.nullToEmpty(item.getString("JiFen")));
					profile.setDate(CommonUtils.nullToEmpty(item.getString("Photo")));
					profile.setCategory(CommonUtils.nullToEmpty(item.getString("AreaName")));
					profile.setLink(CommonUtils.nullToEmpty(item.getString("LingYu")));
					profiles.add(profile);
				}
			} else {
				totalCount = 0;
			}

			return profiles;

		} catch (JSONException e) {
			throw ApiException.encodingError(e);
		}
	}
}
