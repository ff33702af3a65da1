/*
 * Turns the string codes stored for a user into labels or booleans: role codes "1" to "3" become
 * the names held in UserRoles, "0" and "1" become membership labels, and only "1" counts as set or
 * active.
 */
package com.solnovo.app.util;

import com.solnovo.app.model.UserRoles;

import java.util.regex.Pattern;

public class CommonUtils {

	public static String nullToEmpty(String value) {
		if (value != null) {
			return value;
		} else {
			return "";
		}
	}

	/**
	 * Any code other than "1", "2" or "3" yields an empty string, and a null code throws because
	 * equals is called on it.
	 */
	public static String getRoleName(String roleStr) {
		String roleName = "";

		if (roleStr.equals("1")) {
			roleName = UserRoles.rolePublic;
		} else if (roleStr.equals("2")) {
			roleName = UserRoles.roleLawyer;
		} else if (roleStr.equals("3")) {
			roleName = UserRoles.roleLawFirm;
		}

		return roleName;
	}

	public static String getMembershipName(String value) {
		String name = "";
		if (value.equals("0")) {
			name = "普通用户";
		} else if (value.equals("1")) {
			name = "VIP用户";
		}

		return name;
	}

	public static boolean isFlagSet(String flagStr) {
		if (flagStr.equals("1")) {
			return true;
		} else {
			return false;
		}
	}

	public static boolean isActive(String activeStr) {
		if (activeStr.equals("1")) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Drops the final character, so "a,b," becomes "a,b"; an empty string throws since the end
	 * index would be -1.
	 */
	public static String removeLastChar(String str){
		String subStr = str.substring(0, str.length() - 1);
		
		return subStr;
	}
	
	
	private static final Pattern EMAIL_PATTERN = Pattern.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");

	
	
}
