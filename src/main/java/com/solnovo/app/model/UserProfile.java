/*
 * Holds a user's identity, contact, work and profile fields plus three Boolean flags as a plain
 * bean. It does not extend BaseModel, so it is not Serializable through that base, and it parses
 * nothing itself.
 */
package com.solnovo.app.model;

/**
 * String fields start null; setters store values as given with no format or length check.
 */
public class UserProfile {
	private String id;
	private String name;
	private String nickname;
	private String remark;
	private String note;
	private String email;
	private String phone;
	private String company;
	private String position;
	private String address;
	private String city;
	/**
	 * Kept as a String, so leading zeros in a postal code survive.
	 */
	private String zipCode;
	private String website;
	private String avatar;
	private String bio;
	/**
	 * Boxed Boolean, so it is null, not false, until setVerified runs.
	 */
	private Boolean verified;
	/**
	 * Null until set; unboxing getPremium() into a boolean while it is null throws
	 * NullPointerException.
	 */
	private Boolean premium;
	/**
	 * Same null default as premium, so test getActive() against null or use Boolean.TRUE.equals
	 * before treating it as a boolean.
	 */
	private Boolean active;

	public String getId() {
		return id;
	}

	public void setVerified(Boolean verified) {
		this.verified = verified;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setPremium(Boolean premium) {
		this.premium = premium;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setActive(Boolean active) {
		this.active = active;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getCompany() {
		return company;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public String getPosition() {
		return position;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getWebsite() {
		return website;
	}

	public void setBio(String bio) {
		this.bio = bio;
	}

	public String getZipCode() {
		return zipCode;
	}

	public void setWebsite(String website) {
		this.website = website;
	}

	public String getNickname() {
		return nickname;
	}

	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}

	public Boolean getPremium() {
		return premium;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public Boolean getActive() {
		return active;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setNote(String note) {
		this.note = note;
	}
}
