package com.solnovo.app.consult;

import android.widget.TextView;

/**
 * 问题view holder
 */
class ChViewHolder {
	/**
	 * Holds the row's three text views so they are looked up once per inflated row.
	 */
	final ChAdapter adapter;
	TextView titleView;
	TextView contentView;
	TextView timeView;

	ChViewHolder(ChAdapter adapter) {
		this.adapter = adapter;
	}

}
