/*
 * Treats a tapped category row as the final choice without checking for subclasses. The popup
 * closes, the row's first string becomes classId, the third string is shown as the category text,
 * and the category error is hidden.
 */
package com.solnovo.app.ui;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

class PublishSimpleItemClickListener implements
		AdapterView.OnItemClickListener {
	final LegalcounselingPublishcounselingActivity activity;

	PublishSimpleItemClickListener(LegalcounselingPublishcounselingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		@SuppressWarnings("unchecked")
		ArrayList<String> selected = (ArrayList<String>) arg0
				.getItemAtPosition(arg2);
		Log.v("", selected.get(0) + "," + selected.get(1) + ","
				+ selected.get(2));
		activity.classPopup.dismiss();
		activity.classId = selected.get(0);
		activity.categoryText.setText(selected.get(2));
		activity.classError.setVisibility(View.GONE);
	}
}
