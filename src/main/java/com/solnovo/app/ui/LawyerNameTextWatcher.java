/*
 * Keeps the name screen's submit controls in step with the input. Any text turns the save label
 * blue, makes the submit area clickable, shows the clear icon and a count such as "12/30". Empty
 * text reverses all of these.
 */
package com.solnovo.app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.solnovo.app.R;

// 律所名称输入框文本监听器
	class LawyerNameTextWatcher implements TextWatcher {

	final UserLvSuoNameActivity host;

	LawyerNameTextWatcher(UserLvSuoNameActivity activity) {
		host = activity;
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
		if (s.length() > 0) {
			host.saveButton
					.setTextColor(host.getResources().getColor(R.color.deep_blue));
			host.submitLayout.setClickable(true);
			host.clearIcon.setVisibility(View.VISIBLE);
			host.countView.setText(s.length() + "/30");
		} else {
			host.saveButton
					.setTextColor(host.getResources().getColor(R.color.LightGray));
			host.submitLayout.setClickable(false);
			host.clearIcon.setVisibility(View.INVISIBLE);
			host.countView.setText("0/30");
		}
	}
}
