/*
 * Handles a tap in the category popup of the publish screen. A row with no subclasses is a final
 * choice: the popup closes, the row's first string becomes classId, its third string is shown, and
 * the category error is hidden. Every tap also marks the row selected and loads its subclasses
 * into the popup.
 */
package com.solnovo.app.ui;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

class PublishCategoryItemClickListener implements
		AdapterView.OnItemClickListener {
	final LegalcounselingPublishcounselingActivity activity;

	PublishCategoryItemClickListener(
			LegalcounselingPublishcounselingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (activity.classProvider.getSubClasses(position).size() == 0) {
			@SuppressWarnings("unchecked")
			ArrayList<String> selected = (ArrayList<String>) parent
					.getItemAtPosition(position);
			Log.v("", selected.get(0) + "," + selected.get(1) + ","
					+ selected.get(2));
			activity.classPopup.dismiss();
			activity.classId = selected.get(0);
			activity.categoryText.setText(selected.get(2));
			activity.classError.setVisibility(View.GONE);
		}
		activity.classPopup.getCurrentAdapter().setSelectedPosition(position);
		activity.classPopup.getCurrentAdapter().notifyDataSetChanged();
		activity.classPopup.setData(activity.classProvider.getSubClasses(position));
	}
}
