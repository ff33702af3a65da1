package com.solnovo.app.model;

/**
 * Group labels kept as display text: public, lawyer, law firm.
 */
public final class ClientGroups {
	public static String groupOne = "公众";
	public static String groupTwo = "律师";
	public static String groupThree = "律所";
}
