package com.solnovo.app.model;

/**
 * Role labels kept as display text: public user, lawyer, law firm.
 */
public final class UserRoles {
	public static String roleOne = "公众用户";
	public static String roleTwo = "律师";
	public static String roleThree = "律所";
}
