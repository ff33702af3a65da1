/*
 * Holds one profile's identity, contact, work and biography fields plus an avatar value and a
 * verified flag, as a plain bean made Serializable by BaseModel. It parses nothing; callers fill
 * it through setters and read it through getters.
 */
package com.solnovo.app.model;

/**
 * String fields start null and stay null until their setter runs.
 */
public class ProfileInfo extends BaseModel {
    private String id;

    private String name;

    private String email;

    private String phone;

    private String company;

    private String position;

	private String address;
	
	private String city;

	private String bio;

	/**
	 * Stored as given, with no check of its form.
	 */
	private String avatar;
	/**
	 * Primitive boolean, so a profile that never had setVerified called reports false from
	 * isVerified.
	 */
	private boolean verified;

    public String getName() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }

	public void setVerified(boolean verified) {
		this.verified = verified;
	}

    public String getPhone() {
        return phone;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCompany() {
        return company;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPosition() {
        return position;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

	public String getAddress() {
		return address;
	}
    
    public void setCompany(String company) {
        this.company = company;
    }
	
	public String getCity() {
		return city;
	}
    
    public void setPosition(String position) {
        this.position = position;
    }

	public String getBio() {
		return bio;
	}

    public void setAddress(String address) {
        this.address = address;
    }
	
	public void setCity(String city) {
		this.city = city;
	}

	public boolean isVerified() {
		return verified;
	}
	
	public String getAvatar() {
		return avatar;
	}
    
    public void setBio(String bio) {
        this.bio = bio;
    }

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
}
