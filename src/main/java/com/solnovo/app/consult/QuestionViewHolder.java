/*
 * Holds the text views and checkbox of one question row; ChoiceClickListener reads the checkbox to
 * record that row's selection.
 */
package com.solnovo.app.consult;

import android.widget.CheckBox;
import android.widget.TextView;

final class QuestionViewHolder {
	TextView titleText;
	TextView timeText;
	TextView classText;
	CheckBox checkBox;
	 final QuestionListFragment fragment;
	
	 QuestionViewHolder (QuestionListFragment fragment){
		 this.fragment=fragment;
	 }
	
}
