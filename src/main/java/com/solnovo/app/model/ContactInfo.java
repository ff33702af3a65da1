/*
 * Holds a contact's name, phone, postal code, city, address and remark as a plain bean that is
 * Serializable through BaseModel.
 */
package com.solnovo.app.model;

/**
 * Fields start null and setters store values unchanged, with no check on phone or postal code
 * format.
 */
public class ContactInfo extends BaseModel {
    private String name;

    private String phone;

    private String postalCode;

    private String city;

    private String address;

    private String remark;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

	public String getCity() {
		return city;
	}
	
	public void setRemark(String remark) {
	    this.remark = remark;
	}
	
	public String getPostalCode() {
		return postalCode;
	}
	
	public void setCity(String city) {
		this.city = city;
	}
	
	public String getAddress() {
		return address;
	}
    
    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }
}
