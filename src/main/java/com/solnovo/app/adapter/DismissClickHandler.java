/*
 * Click listener that closes the owning PopupListAdapter's popupWindow, whichever view was
 * clicked.
 */
package com.solnovo.app.adapter;

import android.view.View;

class DismissClickHandler implements View.OnClickListener {
    final PopupListAdapter owner;

    DismissClickHandler(PopupListAdapter owner) {
        super();
        this.owner = owner;
    }

    public void onClick(View view) {
        owner.popupWindow.dismiss();
    }
}
