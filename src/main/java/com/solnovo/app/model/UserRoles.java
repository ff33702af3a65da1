/*
 * Three role label strings; two equal ClientGroups' labels, rolePublic differs.
 */
package com.solnovo.app.model;

public final class UserRoles {
	public static String rolePublic = "公众用户";
	public static String roleLawyer = "律师";
	public static String roleLawFirm = "律所";
}
