/*
 * Reads one question response. parseQuestionDetail maps its top-level fields onto a UserProfile
 * and records how many entries "repitem" holds, and parseReplies maps those entries onto
 * ConsultInfo objects. Each method parses the stored string again, and both turn an "err" key into
 * a custom ApiException and JSON faults into encoding errors. getReplyCount returns 0 until
 * parseQuestionDetail has run.
 */
package com.solnovo.app.data;

import com.solnovo.app.ApiException;
import com.solnovo.app.model.ConsultInfo;
import com.solnovo.app.model.UserProfile;
import com.solnovo.app.util.CommonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuestionParser {

	private String json;
	/**
	 * Set only by parseQuestionDetail; parseReplies does not touch it.
	 */
	private int replyCount;
	
	public QuestionParser(String json) {
		this.json = json;
	}
	
	public UserProfile parseQuestionDetail() throws ApiException {
		try {
			JSONObject obj = new JSONObject(json);
			if (obj.opt("err") != null) {
				throw ApiException.customError(new Exception(obj.getString("err")));
			}
			UserProfile profile = new UserProfile();
			// The three Is* flags go through isActive and KClassName through getRoleName, while
			// the rest go through nullToEmpty. Every key read here must be present.
			profile.setEmail(CommonUtils.nullToEmpty(obj.getString("AddDate")));
			profile.setName(CommonUtils.nullToEmpty(obj.getString("Title")));
			profile.setPhone(CommonUtils.nullToEmpty(obj.getString("UserID")));
			profile.setCompany(CommonUtils.nullToEmpty(obj.getString("UserName")));
			profile.setAddress(CommonUtils.nullToEmpty(obj.getString("AreaName")));
			profile.setCity(CommonUtils.getRoleName(obj.getString("KClassName")));
			profile.setBio(CommonUtils.nullToEmpty(obj.getString("Reward")));
			profile.setActive(CommonUtils.isActive(obj.getString("IsClose")));
			profile.setPremium(CommonUtils.isActive(obj.getString("IsOver")));
			profile.setVerified(CommonUtils.isActive(obj.getString("IsJiaJi")));
			profile.setZipCode(CommonUtils.nullToEmpty(obj.getString("Content")));
			profile.setRemark(CommonUtils.nullToEmpty(obj.getString("Content2")));
			
			// Read after all the fields, so a response without "repitem" makes the detail fail
			// too, with an encoding error.
			JSONArray replies = obj.getJSONArray("repitem");
			setReplyCount(replies.length());
			
			return profile;
		} catch (JSONException e) {
			throw ApiException.encodingError(e);
		} 
	}
	
	public void setReplyCount(int count) {
		replyCount = count;
	}
	
	/**
	 * Returns a raw list of ConsultInfo, one per "repitem" entry and in the same order. An empty
	 * array gives an empty list, and a missing one gives an encoding error.
	 */
	public ArrayList parseReplies() throws ApiException {
		ArrayList replies = new ArrayList();
		try {
			JSONObject obj = new JSONObject(json);
			
			if (obj.opt("err") != null) {
				throw ApiException.customError(new Exception(obj.getString("err")));
			}
			
			JSONArray items = obj.getJSONArray("repitem");
			for (int i = 0; i < items.length(); i++) {
				JSONObject item = items.getJSONObject(i);
				// Each reply needs all fourteen keys. UserKind and MemberKind are converted
				// through getRoleName and getMembershipName, and IsGoodAsk through isActive.
				ConsultInfo consult = new ConsultInfo();
				consult.setId(CommonUtils.nullToEmpty(item.getString("id")));
				consult.setSubject(CommonUtils.nullToEmpty(item.getString("AddDate")));
				consult.setName(CommonUtils.nullToEmpty(item.getString("UserID")));
				consult.setPhone(CommonUtils.nullToEmpty(item.getString("UserName")));
				consult.setEmail(CommonUtils.getRoleName(item.getString("UserKind")));
				consult.setContent(CommonUtils.getMembershipName(item.getString("MemberKind")));
				consult.setReply(CommonUtils.nullToEmpty(item.getString("JiFen")));
				consult.setDate(CommonUtils.nullToEmpty(item.getString("AreaName")));
				consult.setStatus(CommonUtils.nullToEmpty(item.getString("MTel")));
				consult.setType(CommonUtils.nullToEmpty(item.getString("Photo")));
				consult.setClosed(CommonUtils.isActive(item.getString("IsGoodAsk")));
				consult.setArea(CommonUtils.nullToEmpty(item.getString("Content")));
				consult.setNote(CommonUtils.nullToEmpty(item.getString("ZhuiWen")));
				consult.setRemark(CommonUtils.nullToEmpty(item.getString("Content2")));
				replies.add(consult);
			}

			return replies;

		} catch (JSONException e) {
			throw ApiException.encodingError(e);
		}
	}
	
	public int getReplyCount() {
		return replyCount;
	}
}
