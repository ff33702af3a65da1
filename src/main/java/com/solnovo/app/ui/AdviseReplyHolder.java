/*
 * Holds the three text views of one reply row, so a recycled row skips repeated findViewById
 * lookups.
 */
package com.solnovo.app.ui;

import android.widget.TextView;

class AdviseReplyHolder {
	
	final AdviseReplyAdapter adapter;
	TextView titleView;
	TextView contentView;
	TextView dateView;
	AdviseReplyHolder(AdviseReplyAdapter adapter){
		this.adapter = adapter;
	}

}
