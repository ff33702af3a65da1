package com.solnovo.app;

/**
 * Array ids use the type byte 0x0a. This is the only entry, at index 0.
 */
public final class R$array {
	/**
	 * 网站导航
	 */
	public static final int mainnavigation = 0x7f0a0000;

}
