/*
 * Holds a set of key name strings, each a field with a fixed initial value read through a getter,
 * plus a replaceable Map. The class contains no logic beyond these accessors: a caller reads a key
 * name from a getter and pairs it with its own value, for example getUserId() yields "UserID".
 */
package com.solnovo.app.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 公共参数定义
 * 
 */
public class ParamNames extends BaseModel {

	private List items = new ArrayList();
	/**
	 * No setter exists for any of these string fields, so each one keeps the literal it is
	 * initialized with at construction and its getter always returns that literal.
	 */
	private String registrationId = "RegistrationID"; // register register id
	private String token = "Token"; // user token
	private String appKey = "YOUR_APP_KEY"; // appkey
	private String view = "view";
	private String oauId = "oau_id"; // 第三方的用户身份标记
	private String oauToken = "oau_Token";
	private String platform = "platform"; // 第三方平台
	private String id="id";
	
	public String getId() {
		return id;
	}

	private String title = "Title";
	private String content="Content";
	private String kClassId="KClassID";
	private String toUserList="ToUserList";
	
	/**
	 * Reads shuoMing, which is declared further down; a method may refer to a later field because
	 * it only runs after every field initializer has run.
	 */
	public String getShuoMing() {
		return shuoMing;
	}

	private String status ="status";
	private String pkey = "pkey";
	private String action = "act";
	/**
	 * The field is named mobile but holds the key "mtel", and getMobile returns that string.
	 */
	private String mobile = "mtel";// 手机号码
	private String imgSno = "Img_SNO";
	private String kClassName = "KClassName";
	private String kind = "Kind";
	private String userId = "UserID";
	private String userPwd = "UserPWD";
	private String code = "Code";
	private String address="Address";
	
	private String areaId="AreaID";
	
	private String gfdParam = "gfd";
	private String pageSize = "psize";
	private String searchKey = "skey";
	private String city = "city";
	private String order = "order";
	private String sortDirection = "desc";
	private String userName = "UserName";
	private String nickName = "NickName";
	private String photo = "Photo";
	private String photoMd5 = "PhotoMd5";
	private String tel = "Tel";
	private String qq = "QQ";
	private String weiXin = "WeiXin";
	private String email = "Email";
	private String sex = "Sex";
	private String lvSuoName = "LvSuoName";
	private String zhiYeNo = "ZhiYeNO";
	private String lingYu = "LingYu";
	private String shuoMing = "ShuoMing";
	private String oldUserPwd="oldUserPWD";
	private String newsId="NewsID";
	
	public String getNewsId() {
		return newsId;
	}

	
         /**
          * Starts as an empty HashMap owned by this instance; setParams swaps the reference for
          * the caller's map without copying it, and getParams returns the live map, so changes
          * made through either side are visible to the other.
          */
         private Map params = new HashMap();
	
        public void setParams(Map map){
          this.params = map;
        }
   
         public Map getParams(){
           return params;
         }

	public String getStatus() {
		return status;
	}

	public String getPageSize() {
		return pageSize;
	}

	public String getRegistrationId() {
		return registrationId;
	}

	public String getOldUserPwd() {
		return oldUserPwd;
	}

	public String getPkey() {
		return pkey;
	}

	public String getAreaId() {
		return areaId;
	}

	public String getKind() {
		return kind;
	}

	public String getGfdParam() {
		return gfdParam;
	}

	public String getAppKey() {
		return appKey;
	}

	public String getToken() {
		return token;
	}

	public String getAction() {
		return action;
	}

	public String getMobile() {
		return mobile;
	}

	public String getUserId() {
		return userId;
	}

	public String getUserPwd() {
		return userPwd;
	}

	public String getCode() {
		return code;
	}

	public String getAddress() {
		return address;
	}

	public String getUserName() {
		return userName;
	}

	public String getNickName() {
		return nickName;
	}

	public String getPhoto() {
		return photo;
	}

	public String getPhotoMd5() {
		return photoMd5;
	}

	public String getQq() {
		return qq;
	}

	public String getWeiXin() {
		return weiXin;
	}

	public String getEmail() {
		return email;
	}

	public String getLvSuoName() {
		return lvSuoName;
	}

	public String getZhiYeNo() {
		return zhiYeNo;
	}


	
	
	public String getOauId() {
		return oauId;
	}

	
	public String getOauToken() {
		return oauToken;
	}

	/**
	 * The getter is named getPlatformKey while the field is named platform; it returns "platform".
	 */
	public String getPlatformKey() {
		return platform;
	}
}
