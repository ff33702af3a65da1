package com.solnovo.app.consult;

import android.widget.TextView;

/**
 * Holds the three text views of one consult row.
 */
class ConsultViewHolder {
	TextView titleView;
	TextView timeView;
	TextView countView;
	 final ConsultAdapter adapter;
	
	ConsultViewHolder(ConsultAdapter adapter){
		this.adapter=adapter;
	}
}
