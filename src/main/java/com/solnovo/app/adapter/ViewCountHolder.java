/*
 * Cached title, date and count views for a ViewCountAdapter row.
 */
package com.solnovo.app.adapter;

import android.widget.TextView;

class ViewCountHolder {
    TextView titleView;
    TextView dateView;
    TextView countView;
}
