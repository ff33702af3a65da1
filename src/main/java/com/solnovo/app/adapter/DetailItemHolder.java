package com.solnovo.app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Cached child views for a user row; the field names are generic.
 */
class DetailItemHolder {
	TextView titleView;
	TextView subtitleView;
	TextView dateView;
	TextView authorView;
	TextView countView;
	ImageView imageView;
}
