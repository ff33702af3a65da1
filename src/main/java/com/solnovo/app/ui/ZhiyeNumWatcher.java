/*
 * Keeps the save label, submit area, clear icon and character counter of UserLvSuoNumActivity in
 * step with the input; only onTextChanged does any work.
 */
package com.solnovo.app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.solnovo.app.R;

class ZhiyeNumWatcher implements TextWatcher {
	
	final UserLvSuoNumActivity activity;

    ZhiyeNumWatcher(final UserLvSuoNumActivity userlvsuonumactivity)
    {
        super();
        activity=userlvsuonumactivity;
    }


	public void afterTextChanged(Editable s) {

	}

	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (s.length() > 0) {
			activity.saveButton.setTextColor(activity.getResources()
					.getColor(R.color.text_color_green));
			activity.submitLayout.setClickable(true);
			activity.clearIcon.setVisibility(View.VISIBLE);
			// The counter shows the raw length, for example 5 for a five-character entry. Any
			// non-empty text enables submit, and empty text resets the counter to 0.
			activity.countView.setText(s.length() + "");
		} else {
			activity.saveButton.setTextColor(activity.getResources().getColor(
					R.color.text_color_light));
			activity.submitLayout.setClickable(false);
			activity.clearIcon.setVisibility(View.INVISIBLE);
			activity.countView.setText("0");
		}
	}

}
