/*
 * Cached views for one item_case row in ImageListAdapter.
 */
package com.solnovo.app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ImageListHolder {
	ImageView imageView;
	TextView titleView;
	TextView dateView;
	TextView sourceView;
	TextView replyView;
}
