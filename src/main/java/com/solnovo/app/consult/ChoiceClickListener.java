/*
 * Stores a question row's checkbox state under its position when it is tapped, then syncs the
 * fragment's select-all box and redraws the list.
 */
package com.solnovo.app.consult;

import android.view.View;

class ChoiceClickListener implements View.OnClickListener {
	private final int position;
	private final QuestionViewHolder holder;
	 final QuestionAdapter owner;
	
	ChoiceClickListener(QuestionAdapter owner, QuestionViewHolder holder, int position) {
		this.owner = owner;
		this.holder = holder;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (holder.checkBox.isChecked()) {
			owner.checkedMap.put(position, holder.checkBox.isChecked());
			// Select-all ends up checked only when the map holds no false value. Rows with no
			// entry are ignored, so {0:true, 1:false} unchecks it and {0:true} checks it.
			if (owner.f.questionAdapter.checkedMap.containsValue(false)) {
				owner.f.selectAllBox.setChecked(false);
			} else {
				owner.f.selectAllBox.setChecked(true);
			}

			owner.f.questionAdapter.notifyDataSetChanged();
		} else {
			owner.checkedMap.put(position, holder.checkBox.isChecked());
			if (owner.f.questionAdapter.checkedMap.containsValue(false)) {
				owner.f.selectAllBox.setChecked(false);
			} else {
				owner.f.selectAllBox.setChecked(true);
			}

			owner.f.questionAdapter.notifyDataSetChanged();
		}
	}
}
