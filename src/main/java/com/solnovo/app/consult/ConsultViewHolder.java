/*
 * Holds one consultation row's three text views; ConsultAdapter stores it as the row's tag so the
 * row can be reused.
 */
package com.solnovo.app.consult;

import android.widget.TextView;

class ConsultViewHolder {
	TextView titleView;
	TextView classView;
	TextView dateView;
	 final ConsultAdapter adapter;
	
	ConsultViewHolder(ConsultAdapter adapter){
		this.adapter=adapter;
	}
}
