/*
 * Caches one row's title, content and time views for MyLawQuestionAdapter, which stores it as the
 * row's tag.
 */
package com.solnovo.app.consult;

import android.widget.TextView;

/**
 * 问题view holder
 */
class MyLawQuestionViewHolder {
	final MyLawQuestionAdapter adapter;
	TextView titleView;
	TextView contentView;
	TextView timeView;

	MyLawQuestionViewHolder(MyLawQuestionAdapter adapter) {
		this.adapter = adapter;
	}

}
