/*
 * Holds six broadcast action strings, all sharing the com.solnovo.app.action.broadcast prefix;
 * they are public and not final, so any code can reassign them.
 */
package com.solnovo.app.model;

public final class BroadcastActions {
	public static String broadcastAction = "com.solnovo.app.action.broadcast";
	public static String broadcastKeyAction = "com.solnovo.app.action.broadcast.key";
	public static String broadcastValueAction = "com.solnovo.app.action.broadcast.value";
	public static String broadcastChangeAction = "com.solnovo.app.action.broadcast.change";
	public static String broadcastKeyChangeAction = "com.solnovo.app.action.broadcast.key.change";
	public static String broadcastValueChangeAction = "com.solnovo.app.action.broadcast.value.change";
}
