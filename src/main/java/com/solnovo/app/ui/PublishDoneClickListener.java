/*
 * Handles a click by calling closeAndNavigate on the publish success activity, the same call the
 * countdown handler makes once it reaches zero.
 */
package com.solnovo.app.ui;

import android.view.View;

class PublishDoneClickListener implements View.OnClickListener {

    final PublishSuccessActivity activity;

    PublishDoneClickListener(PublishSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.closeAndNavigate();
    }
}
