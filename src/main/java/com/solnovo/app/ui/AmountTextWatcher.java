/*
 * Cuts the fee text to two digits after the dot while it is being typed.
 */
package com.solnovo.app.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the transfer fee to at most two decimal places.
 */
class AmountTextWatcher implements TextWatcher {

	final BusinessMarketAssignAssests activity;

	AmountTextWatcher(BusinessMarketAssignAssests activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		String text = s.toString();
		int dot = text.indexOf('.');
		// Example: "12.345" has its dot at 2 and length 6, which is more than 5, so it becomes
		// "12.34" with the cursor at 5. setText re-enters this method, but the check stops there
		// because the length is then 5.
		if (dot >= 0 && text.length() > dot + 3) {
			activity.amountInput.setText(text.substring(0, dot + 3));
			activity.amountInput.setSelection(dot + 3);
		}
	}
}
