/*
 * Holder for the single text view in a TextListAdapter row.
 */
package com.solnovo.app.adapter;

import android.widget.TextView;

class TextOnlyHolder {
    TextView textView;
}
