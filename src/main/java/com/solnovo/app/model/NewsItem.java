/*
 * Holds one news entry as strings, filled by NewsListResponse.parseNewsList through the setters;
 * only the date, title, kind, news id and picture path have getters.
 */
package com.solnovo.app.model;

/**
 * 法制新闻条
 * 
 */
public class NewsItem extends BaseModel {
	private String title;
	private String newsId;
	/**
	 * When the source entry has no PicPath, the parser stores the literal "no" here rather than
	 * null or an empty string, so an entry without a picture is marked by "no".
	 */
	private String picPath;
	private String id;
	private String addDate;
	private String kind;
	private String jianJie;
	private String viewCount;
	private String zanCount;

	public String getAddDate() {
		return addDate;
	}

	public String getTitle() {
		return title;
	}

	public void setAddDate(String addDate) {
		this.addDate = addDate;
	}

	public String getKind() {
		return kind;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getNewsId() {
		return newsId;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getPicPath() {
		return picPath;
	}

	public void setKind(String kind) {
		this.kind = kind;
	}

	public void setNewsId(String newsId) {
		this.newsId = newsId;
	}

	public void setPicPath(String picPath) {
		this.picPath = picPath;
	}

	public void setJianJie(String jianJie) {
		this.jianJie = jianJie;
	}

	public void setViewCount(String viewCount) {
		this.viewCount = viewCount;
	}

	public void setZanCount(String zanCount) {
		this.zanCount = zanCount;
	}
}
