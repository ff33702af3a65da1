/*
 * Checked-change listener whose callback does nothing; it keeps a reference to the register
 * activity but never reads it.
 */
package com.solnovo.app.ui;

import android.widget.CompoundButton;

class NoopCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final RegisterActivity activity;

    NoopCheckedListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }
}
