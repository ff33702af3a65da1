/*
 * Carries one reply entry as strings filled by the two parsers in ReplyListResponse; each field
 * except flag has a setter, but only id, title, file path, add date, class name, reply count and
 * baoMi have getters.
 */
package com.solnovo.app.model;

/**
 * 回复条
 * 
 */
public class ReplyItem extends BaseModel {
	/**
	 * Both ReplyListResponse parsers read every value with optString and an empty-string fallback,
	 * so a field they set is never null, only possibly empty.
	 */
	private String id;
	/**
	 * Filled from Title by parseReplyList but from fTitle by parseGoodReplyList.
	 */
	private String title;
	private String filePath;
	private String addDate;
	private String userId;
	private String userName;
	private String userKind;
	private String photo;
	private String areaName;
	private String kClassName;
	private String jiaJi;
	private String reward;
	private String replyCount;
	private String viewCount;
	private String shen;
	private String over;
	private String close;
	private String content;
	/**
	 * Set only by parseGoodReplyList from IsGoodAsk; items built by parseReplyList leave it null.
	 */
	private String goodAsk;
	private String baoMi;
	private boolean flag = false;

	
	public String getBaoMi() {
		return baoMi;
	}

	public void setGoodAsk(String goodAsk) {
		this.goodAsk = goodAsk;
	}

	public String getId() {
		return id;
	}

	public void setBaoMi(String baoMi) {
		this.baoMi = baoMi;
	}

	public String getTitle() {
		return title;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getAddDate() {
		return addDate;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public String getKClassName() {
		return kClassName;
	}

	public void setAddDate(String addDate) {
		this.addDate = addDate;
	}

	public String getReplyCount() {
		return replyCount;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setUserKind(String userKind) {
		this.userKind = userKind;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public void setKClassName(String className) {
		kClassName = className;
	}

	public void setJiaJi(String jiaJi) {
		this.jiaJi = jiaJi;
	}

	public void setReward(String reward) {
		this.reward = reward;
	}

	public void setReplyCount(String replyCount) {
		this.replyCount = replyCount;
	}

	public void setViewCount(String viewCount) {
		this.viewCount = viewCount;
	}

	public void setShen(String shen) {
		this.shen = shen;
	}

	public void setOver(String over) {
		this.over = over;
	}

	public void setClose(String close) {
		this.close = close;
	}

	public void setContent(String content) {
		this.content = content;
	}

}
