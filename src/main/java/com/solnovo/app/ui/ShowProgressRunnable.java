/*
 * Makes the photo activity's upload progress bar visible when run; HideProgressRunnable hides it
 * again with View.GONE.
 */
package com.solnovo.app.ui;

import android.view.View;

class ShowProgressRunnable implements Runnable{
	final UserPhotoAlterActivity activity;

    ShowProgressRunnable(final UserPhotoAlterActivity userphotoalteractivity)
    {
        super();
        activity=userphotoalteractivity;
    }

	@Override
	public void run() {
		activity.progressBar.setVisibility(View.VISIBLE);
	}

}
