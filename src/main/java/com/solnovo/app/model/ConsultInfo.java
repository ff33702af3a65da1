/*
 * Holds one consultation as a plain bean: subject, content, status, remark, note and reply text,
 * an id, type and area, contact fields for name, phone and email, a closed flag and a date. It
 * does not extend BaseModel, so it does not become Serializable through it.
 */
package com.solnovo.app.model;

/**
 * No setter checks its input; every String field starts null and accepts null or empty values.
 */
public class ConsultInfo {
    private String subject;
    private String content;
    private String status;
    private String remark;
    private String note;
    private String reply;

    /**
     * Kept as a String, so no numeric format is enforced.
     */
    private String id;
    private String type;
    private String area;
    private String name;
    private String phone;
    private String email;

    /**
     * Primitive boolean, so an object that never had setClosed called reads as not closed.
     */
    private boolean closed;
    private String date;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }

    public String getName() {
        return name;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getPhone() {
        return phone;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

	public String getType() {
		return type;
	}
	
    public void setEmail(String email) {
        this.email = email;
    }
	
	public String getArea() {
		return area;
	}
	
	public void setContent(String content) {
		this.content = content;
	}
	
	public boolean isClosed() {
		return closed;
	}
	
	public void setReply(String reply) {
		this.reply = reply;
	}

    public void setDate(String date) {
        this.date = date;
    }

	public void setStatus(String status) {
		this.status = status;
	}
	
	public void setType(String type) {
		this.type = type;
	}
	
	public void setArea(String area) {
		this.area = area;
	}
	
	public void setNote(String note) {
		this.note = note;
	}
	
	public void setRemark(String remark) {
		this.remark = remark;
	}
}
