/*
 * Caches the title, reply-count and date text views and the selection checkbox of one checkable
 * reply row, for reuse by AdviseReplyCheckAdapter.
 */
package com.solnovo.app.ui;

import android.widget.CheckBox;
import android.widget.TextView;

public class CheckAdviseReplyHolder {
	
	final AdviseReplyCheckAdapter adapter;
	TextView titleView;
	TextView countView;
	TextView dateView;
	CheckBox checkBox;
	public CheckAdviseReplyHolder(AdviseReplyCheckAdapter adapter) {
		this.adapter = adapter;
	
	}
	
}
