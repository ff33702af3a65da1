/*
 * Holds one article's identifier, title, summary, author, source, date, category and link as a
 * plain bean that is Serializable through BaseModel; it does no parsing or checking of its own.
 */
package com.solnovo.app.model;

/**
 * All fields start null and stay so until a setter runs; setters accept any value, including null
 * or empty ones.
 */
public class ArticleInfo extends BaseModel {
    private String id;

    private String title;
    
	private String summary;
	
	private String author;
    
	private String source;
	
	private String date;
	
	private String category;
	
	private String link;
	
	public String getId()
	{
		return id;
	}

	public void setId(String id)
	{
		this.id = id;
	}

	public String getTitle() {
	    return title;
	}

	public void setTitle(String title) {
	    this.title = title;
	}
	
	public String getAuthor() {
		return author;
	}
	
	public void setSummary(String summary) {
		this.summary = summary;
	}
	
	public String getDate() {
		return date;
	}
	
	public void setAuthor(String author) {
		this.author = author;
	}

	public String getCategory() {
		return category;
	}
	
	public void setSource(String source) {
		this.source = source;
	}
	
	public String getLink() {		
		return link;
	}

    public void setDate(String date) {
        this.date = date;
    }
	
	public void setCategory(String category) {
	    this.category = category;
	}
	
	public void setLink(String link) {
		this.link = link;
	}

}
