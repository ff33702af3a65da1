/*
 * Holds the child views of one consult list row so a recycled row can be rebound without looking
 * them up again.
 */
package com.solnovo.app.consult;

import android.widget.CheckBox;
import android.widget.TextView;

final class ViewHolder {
	TextView titleView;
	TextView classView;
	TextView timeView;
	CheckBox checkBox;
	final ConsultListFragment fragment;

    ViewHolder(ConsultListFragment fragment) {
        this.fragment = fragment;
    }
}
