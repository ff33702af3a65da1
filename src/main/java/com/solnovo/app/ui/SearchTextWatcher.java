/*
 * Watches the search field. Any edit puts MyhomePageSearchActivity into view state 6 and clears
 * hasSearched, and after each change the clear button is shown only while the trimmed text is
 * non-empty.
 */
package com.solnovo.app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher implements TextWatcher {
	final MyhomePageSearchActivity activity;
	
	SearchTextWatcher(MyhomePageSearchActivity act) {
		activity = act;
	}
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		activity.setViewState(6);
		activity.hasSearched = false;
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}
	
	@Override
	public void afterTextChanged(Editable s) {
		String key = activity.searchEdit.getText().toString().trim();
		// Because of the trim, text made only of spaces hides the clear button.
		if (key.length() > 0) {
			activity.clearButton.setVisibility(View.VISIBLE);
		} else {
			activity.clearButton.setVisibility(View.GONE);
		}
	}
}
