/*
 * Holds a user's profile as strings plus two flags, filled by two static parsers that read the
 * same msg/err reply shape. parseUserInfo reads the full profile with optString defaults, never
 * throws, and marks success; parseUserInfoStrict throws JSONException and marks loggedIn instead.
 * The two flags are independent, so a caller checks isSuccess after parseUserInfo and isLoggedIn
 * after parseUserInfoStrict.
 */
package com.solnovo.app.model;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import com.solnovo.app.util.CommonUtils;

/**
 * 用户信息实体
 * 
 */
public class UserInfo extends BaseModel {
	

	private String address;
	
	/**
	 * Set only by parseUserInfoStrict or setLoggedIn; parseUserInfo leaves it false.
	 */
	private boolean loggedIn = false;
	
	/**
	 * When filled by parseUserInfo, holds the result of CommonUtils.getRoleName for the raw
	 * UserKind, not the raw value.
	 */
	private String userKind;
	
	private String userId;
	
	private String memberKind;
	
	private String imgSno;
	
	/**
	 * parseUserInfo fills this from the same Photo key as photo, so the two hold the same string
	 * after parsing.
	 */
	private String avatarUrl;

	private static UserInfo sInstance=null;
	private String photo;	
	private String msg;
	private String err;
	private boolean flag = false;
	private String jiFen;
	
	private String sex;
	private String userName;
	private String extraInfo;

	private String nickName;
	
	private String areaId;

	private String mTel;
	
	private String lingYu;
	
	/**
	 * Reads weiXin, which is declared further down; methods may use fields declared after them.
	 */
	public String getWeiXin() {
		return weiXin;
	}


	public void setWeiXin(String weiXin) {
		this.weiXin = weiXin;
	}

	private String areaName;
	
	/**
	 * Neither parser touches this field; it changes only through setRemark.
	 */
	private String remark; //备注
	
	private String renZheng;
	
	private String olTime;
	
	/**
	 * Set true only as the last step of the success branch in parseUserInfo; parseUserInfoStrict
	 * never changes it.
	 */
	private boolean success = false;
	
	private String lvSuoName;
	
	private String zhiYeNo;
	
	private String weiXin;
	
	private String email;
	
	private String qq;
	
	private String shuoMing;

	
	/**
	 * Catches every Exception, including JSONException and anything thrown by
	 * CommonUtils.getRoleName, and always returns the object. Because success is set last, a
	 * failure midway returns success false with some fields already set, a non-JSON body returns
	 * an empty object, and a failure reply lacking err returns with err null.
	 */
	public static UserInfo parseUserInfo(String responseBody) {
		Log.i("ZPH", "User info is"+responseBody);
		UserInfo userProfile = new UserInfo();
		try {
			JSONObject jsonObject = new JSONObject(responseBody);
			// A missing msg means failure, and the following getString then needs err.
			String flag = jsonObject.optString("msg", "fail");
			if (flag.equals("fail")) {
				userProfile.setErr(jsonObject.getString("err"));
				userProfile.setSuccess(false);
			} else {
				// msg is present here, because a missing one would have taken the fail branch, so
				// this getString cannot throw.
				userProfile.setMsg(jsonObject.getString("msg"));
				userProfile.setImgSno(jsonObject.optString("Img_SNO", ""));
				// optString falls back to "", so getRoleName receives an empty string when
				// UserKind is absent.
				userProfile.setUserKind(CommonUtils.getRoleName(jsonObject.optString("UserKind", "")));
				userProfile.setUserId(jsonObject.optString("UserID", ""));
				userProfile.setUserName(jsonObject.optString("UserName", ""));
				userProfile.setNickName(jsonObject.optString("NickName", ""));
				userProfile.setSex(jsonObject.optString("Sex", ""));
				userProfile.setOlTime(jsonObject.optString("OLTime", ""));
				userProfile.setJiFen(jsonObject.optString("JiFen", ""));
				userProfile.setPhoto(jsonObject.optString("Photo", ""));
				userProfile.setRenZheng(jsonObject.optString("IsRenZheng", ""));
				userProfile.setAreaId(jsonObject.optString("AreaID", ""));
				userProfile.setAreaName(jsonObject.optString("AreaName",""));
				userProfile.setMTel(jsonObject.optString("MTel", ""));
				userProfile.setLingYu(jsonObject.optString("LingYu", ""));
				userProfile.setMemberKind(jsonObject.optString("MemberKind", ""));
				userProfile.setLvSuoName(jsonObject.optString("LvSuoName", ""));
				userProfile.setZhiYeNo(jsonObject.optString("ZhiYeNO", ""));
				userProfile.setWeiXin(jsonObject.optString("WeiXin", ""));
				userProfile.setEmail(jsonObject.optString("Email", ""));
				userProfile.setQq(jsonObject.optString("QQ", ""));
				userProfile.setAddress(jsonObject.optString("Address", ""));
				userProfile.setShuoMing(jsonObject.optString("ShuoMing", ""));
				// Photo is read a second time into avatarUrl; getAvatarUrl is the way to read it,
				// since photo has no getter.
				userProfile.setAvatarUrl(jsonObject.optString("Photo", ""));
				userProfile.setSuccess(true);
			}
		} catch (Exception e) {
			// 解析失败时返回未标记成功的对象
		}
		return userProfile;
	}
	
	/**
	 * 只解析 UserID 与 MTel，结果记在 loggedIn
	 * @param responseBody
	 * @throws JSONException 
	 */
	public static UserInfo parseUserInfoStrict(String responseBody) throws JSONException{
		// Unlike parseUserInfo, JSON errors reach the caller, and UserID and MTel use getString,
		// so a success reply missing either one throws instead of returning an object.
		Log.i("ZPH", responseBody);
		UserInfo userProfile=new UserInfo();
		JSONObject jsonObject = new JSONObject(responseBody);
		String flag = jsonObject.optString("msg", "fail");
		// A failure reply without err throws here as well, since err is read with getString.
		if (flag.equals("fail")) {
			userProfile.setErr(jsonObject.getString("err"));
			userProfile.setLoggedIn(false);
		} else {
			userProfile.setMsg(jsonObject.getString("msg"));
			userProfile.setUserId(jsonObject.getString("UserID"));
			userProfile.setMTel(jsonObject.getString("MTel"));
			// loggedIn becomes true only after UserID and MTel were both read, so true means both
			// were present in the reply.
			userProfile.setLoggedIn(true);
		}
		return userProfile;
	}
		
	
	public void setLoggedIn(boolean loggedIn) {
		this.loggedIn = loggedIn;
	}

	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}


	public void setSuccess(boolean success) {
		this.success = success;
	}


	public boolean isLoggedIn() {
		return loggedIn;
	}


	public void setMTel(String tel) {
		mTel = tel;
	}


	public boolean isSuccess() {
		return success;
	}


	public String getMTel() {
		return mTel;
	}


	public void setLingYu(String lingYu) {
		this.lingYu = lingYu;
	}

	public String getLingYu() {
		return lingYu;
	}


	public void setImgSno(String imgSno) {
		this.imgSno = imgSno;
	}

	public String getLvSuoName() {
		return lvSuoName;
	}


	public void setLvSuoName(String lvSuoName) {
		this.lvSuoName = lvSuoName;
	}


	public String getZhiYeNo() {
		return zhiYeNo;
	}


	public void setZhiYeNo(String zhiYeNo) {
		this.zhiYeNo = zhiYeNo;
	}


	public String getEmail() {
		return email;
	}


	public void setEmail(String email) {
		this.email = email;
	}


	public String getQq() {
		return qq;
	}


	public void setQq(String qq) {
		this.qq = qq;
	}


	public String getShuoMing() {
		return shuoMing;
	}


	public void setAddress(String address) {
		this.address = address;
	}

	public String getUserId() {
		return userId;
	}


	public void setShuoMing(String shuoMing) {
		this.shuoMing = shuoMing;
	}


	public String getUserName() {
		return userName;
	}


	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getAvatarUrl() {
		return avatarUrl;
	}


	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserKind() {
		return userKind;
	}


	public void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}

	public String getExtraInfo() {
		return extraInfo;
	}


	public void setUserKind(String userKind) {
		this.userKind = userKind;
	}


	public String getErr() {
		return err;
	}


	public void setMsg(String msg) {
		this.msg = msg;
	}

	
	public String getRenZheng() {
		return renZheng;
	}


	public void setErr(String err) {
		this.err = err;
	}

	
	public String getAreaName() {
		return areaName;
	}


	public void setMemberKind(String memberKind) {
		this.memberKind = memberKind;
	}


	public String getRemark() {
		return remark;
	}


	public void setRenZheng(String renZheng) {
		this.renZheng = renZheng;
	}


	public void setSex(String sex) {
		this.sex = sex;
	}


	public void setNickName(String nickName) {
		this.nickName = nickName;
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


	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}


	public void setRemark(String remark) {
		this.remark = remark;
	}

}
