/*
 * Dismisses the owner PopupListAdapter's popupWindow on any click of the view it is attached to.
 */
package com.solnovo.app.adapter;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final PopupListAdapter owner;

    DismissClickListener(PopupListAdapter owner) {
        super();
        this.owner = owner;
    }

    public void onClick(View view) {
        owner.popupWindow.dismiss();
    }
}
