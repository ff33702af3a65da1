/*
 * Makes the phone form's submit area clickable, with a green save label, whenever the field holds
 * any text. When the field is empty, it greys the label and disables the area. Only onTextChanged
 * does any work.
 */
package com.solnovo.app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import com.solnovo.app.R;

class PhoneWatcher implements TextWatcher {
	
	final UserPhoneAlterActivity activity;

    PhoneWatcher(final UserPhoneAlterActivity userphonealteractivity)
    {
        super();
        activity=userphonealteractivity;
    }

	@Override
	public void afterTextChanged(Editable s) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Any length above zero counts; the number's format is not checked here, so a single digit
		// already enables submit.
		if (s.length() > 0) {
			Log.i("AppDebug", "S.length is-->"+s.length());
			activity.saveButton.setTextColor(activity.getResources()
					.getColor(R.color.text_color_green));
			activity.submitLayout.setClickable(true);
		} else {
			activity.saveButton.setTextColor(activity.getResources().getColor(
					R.color.text_color_light));
			activity.submitLayout.setClickable(false);
		}
	}

}
