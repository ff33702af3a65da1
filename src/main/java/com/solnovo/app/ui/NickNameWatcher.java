/*
 * Limits the nickname field to characters in the range 一 to 龥 and updates the save label, clear
 * icon and counter as the text changes. beforeTextChanged keeps a reference to the field's text in
 * nameText, and afterTextChanged tests it. If the text fails the test, afterTextChanged removes
 * the last edit and then restyles the controls.
 */
package com.solnovo.app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import com.solnovo.app.R;

class NickNameWatcher implements TextWatcher {
	
	final UserNickNanmeActivity activity;

    NickNameWatcher(final UserNickNanmeActivity usernicknameactivity)
    {
        super();
        activity=usernicknameactivity;
    }

	public void afterTextChanged(Editable s) {
		activity.nameStart = activity.nameInput.getSelectionStart();
		activity.nameEnd = activity.nameInput.getSelectionEnd();
		// On a rejected character, the text from one before the selection start up to the
		// selection end is deleted. For example, typing 'a' after two accepted characters leaves
		// start and end at 3, so delete(2,3) removes the 'a'.
		if (!activity.nameText.toString().matches("^[一-龥]*$")) {
			Log.i("UserNickNameActivity", "只能输入中文");
			if (s.length() != 0) {
				s.delete(activity.nameStart - 1, activity.nameEnd);
			}
			int tempSelection = activity.nameStart;
			// Setting the text again moves the cursor, so the saved start position is restored
			// afterwards.
			activity.nameInput.setText(s);
			activity.nameInput.setSelection(tempSelection);

		}
		// Two characters is the threshold: with fewer, the submit area is not clickable, the clear
		// icon is hidden and the counter shows the hint.
		if (2 <= s.length()) {
			activity.saveButton.setTextColor(activity.getResources().getColor(
					R.color.text_color_green));
			activity.submitLayout.setClickable(true);
			activity.clearIcon.setVisibility(View.VISIBLE);
			activity.countView.setText(s.length() + activity.countSuffix);
		} else {
			activity.saveButton.setTextColor(activity.getResources().getColor(
					R.color.text_color_light));
			activity.submitLayout.setClickable(false);
			activity.clearIcon.setVisibility(View.INVISIBLE);
			activity.countView.setText(activity.countHint);
		}
	}

	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		activity.nameText = s;
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

}
