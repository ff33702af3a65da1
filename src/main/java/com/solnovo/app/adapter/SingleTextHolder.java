/*
 * Cached text view for a simple_single_text_list_item row.
 */
package com.solnovo.app.adapter;

import android.widget.TextView;

class SingleTextHolder {
    TextView textView;
}
