/*
 * Mirrors the compound button's checked state into the register activity's agreed flag, so the
 * flag always holds the latest checked value.
 */
package com.solnovo.app.ui;

import android.widget.CompoundButton;

class AgreementCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final RegisterActivity activity;

    AgreementCheckedListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.agreed = true;
        } else {
            activity.agreed = false;
        }
    }
}
