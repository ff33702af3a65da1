/*
 * Cached child views of an item_article row, reused by ArticleAdapter.
 */
package com.solnovo.app.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

class ArticleHolder {
    TextView titleView;
    TextView authorView;
    TextView dateView;
    LinearLayout container;
}
