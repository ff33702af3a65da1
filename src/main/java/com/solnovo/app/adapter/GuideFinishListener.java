/*
 * Finish-button handler that saves the first-login flag before opening MainActivity, so the flag
 * is stored before the guide activity finishes.
 */
package com.solnovo.app.adapter;

import android.view.View;

class GuideFinishListener implements View.OnClickListener {
    final GuidePagerAdapter owner;

    GuideFinishListener(GuidePagerAdapter owner) {
        super();
        this.owner = owner;
    }

    public void onClick(View view) {
        owner.markFirstLoginDone();
        owner.enterMainActivity();
    }
}
