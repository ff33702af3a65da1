package com.solnovo.app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Cached child views for a user row.
 */
class DetailItemHolder {
	TextView titleView;
	TextView subtitleView;
	TextView companyView;
	TextView cityView;
	TextView addressView;
	ImageView imageView;
}
