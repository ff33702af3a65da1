/*
 * The list layouts a DropdownPopup can show: one, two or three columns.
 */
package com.solnovo.app.widget;

public enum PopupMode {
	SINGLE, BOTH, THREE;
}
