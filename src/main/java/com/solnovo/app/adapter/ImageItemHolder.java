/*
 * Cached title, subtitle, image and container views for one list row.
 */
package com.solnovo.app.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class ImageItemHolder {
    TextView titleView;
    TextView subtitleView;
    ImageView imageView;
    LinearLayout container;
}
