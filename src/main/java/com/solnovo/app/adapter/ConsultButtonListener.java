/*
 * Sends the reply id chosen through ToggleSelectListener to the hosting
 * LegalcounselingDetailActivity when the consult button is pressed.
 */
package com.solnovo.app.adapter;

import android.view.View;

import com.solnovo.app.ui.LegalcounselingDetailActivity;

class ConsultButtonListener implements View.OnClickListener {
    final ConsultationAdapter owner;

    ConsultButtonListener(ConsultationAdapter owner) {
        super();
        this.owner = owner;
    }

    public void onClick(View view) {
        // Taps with no selection are ignored: selectedId is null before any toggle and empty after
        // a deselect. The cast needs the adapter's context to be that activity.
        if (owner.selectedId != null && !owner.selectedId.equals(""))
        ((LegalcounselingDetailActivity)owner.context).submitReply(owner.selectedId);
    }
}
