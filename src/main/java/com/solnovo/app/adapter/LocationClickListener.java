package com.solnovo.app.adapter;

import android.view.View;

/**
 * Shows the owner's popup at the clicked view's on-screen position.
 */
class LocationClickListener implements View.OnClickListener {
    final PopupListAdapter owner;

    LocationClickListener(PopupListAdapter owner) {
        super();
        this.owner = owner;
    }

    public void onClick(View view) {
        int ai[] = new int[2];
        // Fills ai with the x coordinate first and the y coordinate second.
        view.getLocationOnScreen(ai);
        int i = ai[0];
        int j = ai[1];
        owner.showAt(view, i, j);
    }
}
