/*
 * Holds the three text views of one row so getView need not search the layout again.
 */
package com.solnovo.app.consult;

import android.widget.TextView;

/**
 * 问题view holder
 */
class CounselingViewHolder {
	final CounselingAdapter adapter;
	TextView titleView;
	TextView contentView;
	TextView timeView;

	CounselingViewHolder(CounselingAdapter adapter) {
		this.adapter = adapter;
	}

}
