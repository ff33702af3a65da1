/*
 * Turns the JSON body of a login reply into a LoginResponse through the static parseLogin, which
 * fills the fields with the bean's setters and then sets success. The reply's msg value picks the
 * branch: "fail" after trimming, or no msg at all, keeps only err, and any other value is read as
 * a logged-in user. Callers read the result through getSuccess and the getters. A body that is not
 * valid JSON, or that lacks a key the chosen branch reads with getString, surfaces as
 * ApiException.
 */
package com.solnovo.app.model;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import com.solnovo.app.ApiException;
import com.solnovo.app.util.CommonUtils;

/**
 * 登陆返回
 * 
 */
public class LoginResponse extends BaseModel {
	/**
	 * Holds the msg string exactly as sent, untrimmed; it is set only on the success branch.
	 */
	private String msg;
	private String err;
	private String token;
	private String userKind;
	private String userId;
	private String userName;
	private String nickName;
	private String sex;
	private String olTime;
	private String jiFen;
	private String photo;
	private String renZheng;
	private String areaName;
	private String mTel;
	private String lingYu;
	private String memberKind;
	/**
	 * Starts false and becomes true only when parseLogin reaches the end of its success branch.
	 */
	private Boolean success = false;

	/**
	 * getString throws JSONException on an absent key, so on the success branch all fifteen keys
	 * read must be present; one missing key aborts the whole parse and no partly filled bean is
	 * returned.
	 */
	public static LoginResponse parseLogin(String responseBody)
			throws ApiException {
		LoginResponse bean = new LoginResponse();
		try {
			JSONObject jsonObject = new JSONObject(responseBody);
			// A missing msg defaults to "fail", so a body without msg is treated as a failed login
			// and must then carry err. Example: {"msg":" fail ","err":"x"} trims to "fail", so err
			// becomes "x" and success stays false.
			String flag = jsonObject.optString("msg", "fail").trim();
			Log.i("ZPH", "The flag is---" + flag);
			if (flag.trim().equals("fail")) {
				bean.setErr(jsonObject.getString("err"));
				bean.success = false;
			} else {
				bean.setAreaName(jsonObject.getString("AreaName"));
				bean.setRenZheng(jsonObject.getString("IsRenZheng"));
				bean.setJiFen(jsonObject.getString("JiFen"));
				bean.setLingYu(jsonObject.getString("LingYu"));
				bean.setMemberKind(jsonObject.getString("MemberKind"));
				bean.setMsg(jsonObject.getString("msg"));
				bean.setMTel(jsonObject.getString("MTel"));
				bean.setNickName(jsonObject.getString("NickName"));
				bean.setOlTime(jsonObject.getString("OLTime"));
				bean.setPhoto(jsonObject.getString("Photo"));
				bean.setSex(jsonObject.getString("Sex"));
				bean.setToken(jsonObject.getString("Token"));
				bean.setUserId(jsonObject.getString("UserID"));
				// userKind stores whatever CommonUtils.getRoleName returns for the raw UserKind
				// value, not the value the server sent.
				bean.setUserKind(CommonUtils.getRoleName(jsonObject
						.getString("UserKind")));
				bean.setUserName(jsonObject.getString("UserName"));
				bean.success = true;
			}
		} catch (JSONException e) {
			// The JSONException is rethrown as the ApiException built by
			// ApiException.encodingError, so callers only have to handle ApiException.
			throw ApiException.encodingError(e);
		}
		return bean;
	}

	public Boolean getSuccess() {
		return success;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getUserKind() {
		return userKind;
	}

	public void setUserKind(String userKind) {
		this.userKind = userKind;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPhoto() {
		return photo;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getMTel() {
		return mTel;
	}

	public void setOlTime(String olTime) {
		this.olTime = olTime;
	}

	public void setJiFen(String jiFen) {
		this.jiFen = jiFen;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public void setRenZheng(String renZheng) {
		this.renZheng = renZheng;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public void setMTel(String tel) {
		mTel = tel;
	}

	public void setLingYu(String lingYu) {
		this.lingYu = lingYu;
	}

	public void setMemberKind(String memberKind) {
		this.memberKind = memberKind;
	}

	public void setErr(String err) {
		this.err = err;
	}
}
