/*
 * Hides the photo activity's upload progress bar when run, taking it out of the layout with
 * View.GONE; ShowProgressRunnable makes it visible again.
 */
package com.solnovo.app.ui;

import android.view.View;

class HideProgressRunnable implements Runnable {
	final UserPhotoAlterActivity activity;

    HideProgressRunnable(final UserPhotoAlterActivity userphotoalteractivity)
    {
        activity=userphotoalteractivity;
    }



	@Override
	public void run() {
		activity.progressBar.setVisibility(View.GONE);
	}
}
