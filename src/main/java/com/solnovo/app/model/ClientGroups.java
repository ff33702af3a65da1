/*
 * Holds three group labels as public, reassignable static strings.
 */
package com.solnovo.app.model;

public final class ClientGroups {
	public static String groupPublic = "公众";
	public static String groupLawyer = "律师";
	public static String groupLawFirm = "律所";
}
