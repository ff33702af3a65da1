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
        int[] location = new int[2];
        // Fills location with the x coordinate first and the y coordinate second.
        view.getLocationOnScreen(location);
        owner.showAt(view, location[0], location[1]);
    }
}
