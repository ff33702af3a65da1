/*
 * Toggles single selection of a reply's check image in ConsultationAdapter, keeping the adapter's
 * selection fields and the consult button in step.
 */
package com.solnovo.app.adapter;

import android.view.View;
import android.widget.ImageView;

import com.solnovo.app.R;

class ToggleSelectListener implements View.OnClickListener {
    final ConsultationAdapter owner;

    ToggleSelectListener(ConsultationAdapter owner) {
        super();
        this.owner = owner;
    }

    public void onClick(View view) {
    	ImageView checkView = (ImageView)view;
    	// The position tag decides the case. With selectedPosition -1, tapping row 3 selects it,
    	// ticks its image, unticks any previous view, stores its id and enables the button.
    	// Tapping row 3 again resets to -1, an empty id and a disabled button.
    	if (owner.selectedPosition != Integer.parseInt(view.getTag(R.id.tag_reply_position).toString())) {
    		owner.selectedPosition = Integer.parseInt(view.getTag(R.id.tag_reply_position).toString());
    		checkView.setImageResource(R.drawable.ic_checked);
    		if (owner.selectedView != null)
    			owner.selectedView.setImageResource(R.drawable.ic_checkbox);
    		
    		owner.selectedView = checkView;
    		owner.selectedId = view.getTag(R.id.tag_reply_id).toString();
    		owner.consultButton.setEnabled(true);
    	} else {
    		owner.selectedPosition = -1;
    		checkView.setImageResource(R.drawable.ic_checkbox);
    		owner.selectedView = null;
    		owner.selectedId = "";
    		owner.consultButton.setEnabled(false);
    	}
    }
}
