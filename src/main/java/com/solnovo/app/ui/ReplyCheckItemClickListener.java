/*
 * In edit mode, tapping a reply row toggles its checkbox and records the new state in the
 * adapter's checkedStates. The select-all filterCheckBox is checked only when no stored state is
 * false.
 */
package com.solnovo.app.ui;

import android.view.View;
import android.widget.AdapterView;

class ReplyCheckItemClickListener implements AdapterView.OnItemClickListener {
	
	final MyAdviseReplyActivity activity;
	
	ReplyCheckItemClickListener(MyAdviseReplyActivity activity){
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (activity.isEditing) {
			CheckAdviseReplyHolder holder = (CheckAdviseReplyHolder) view.getTag();
			holder.checkBox.toggle();
		
			// Keys sit one below the list position, so position 1 is stored under key 0, matching
			// the 0-based keys that ReplyClickListener fills.
			activity.replyAdapter.checkedStates.put(position - 1, holder.checkBox.isChecked());
			activity.replyAdapter.notifyDataSetChanged();
			if (activity.replyAdapter.checkedStates.containsValue(false)) {
				activity.filterCheckBox.setChecked(false);
			}else {
				activity.filterCheckBox.setChecked(true);
			}
		}				
	}

}
