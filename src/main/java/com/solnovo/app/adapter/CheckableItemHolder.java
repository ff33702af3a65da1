/*
 * Cached title and checkbox views for one CheckableListAdapter row.
 */
package com.solnovo.app.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

class CheckableItemHolder {
    TextView titleView;
    CheckBox checkBox;
}
