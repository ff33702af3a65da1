/*
 * Live validator for the email input. After each edit it checks the text against an address
 * pattern, then updates the label colour, whether the save button can be clicked, the tip text,
 * the clear button and the character count.
 */
package com.solnovo.app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.solnovo.app.R;

//电子邮箱输入框文本监听器，
class EmailTextWatcher implements TextWatcher {

	final UserEmailAlterActivity host;

	EmailTextWatcher(UserEmailAlterActivity activity) {
		host = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (s.length() > 0) {
			String str = s.toString();
			if (str.matches("^\\w+([\\w-\\.]*\\w)?@\\w+([\\w-]*\\w)?(\\.\\w+([\\w-]*\\w)?)+$")) {
				host.labelView.setTextColor(host.getResources().getColor(
						R.color.deep_blue));
				host.saveButton.setClickable(true);
				host.tipView.setText(host.formatOkMsg);
			} else {
				host.labelView.setTextColor(host.getResources().getColor(
						R.color.LightGray));
				host.saveButton.setClickable(false);
				host.tipView.setText(host.formatErrorMsg);
			}
			host.clearButton.setVisibility(View.VISIBLE);
			host.countView.setText(String.valueOf(s.length()));
		} else {
			host.labelView.setTextColor(host.getResources().getColor(
					R.color.LightGray));
			host.saveButton.setClickable(false);
			host.clearButton.setVisibility(View.INVISIBLE);
			host.countView.setText("0");
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
