/*
 * Holds a lawyer row's child views; it is kept as the row's tag so recycled rows skip repeated
 * view lookups.
 */
package com.solnovo.app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class LawyerViewHolder {
	public TextView nameView;
	public TextView titleView;
	public TextView areaView;
	public TextView detailView;
	
	public ImageView photoView;
	public ImageView callButton;
}
