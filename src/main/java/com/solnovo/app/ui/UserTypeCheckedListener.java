/*
 * Keeps the register activity's two role flags in step with the radio group. Choosing the personal
 * button sets only personalRole, choosing the lawyer button sets only lawyerRole, and any other id
 * leaves both flags unchanged.
 */
package com.solnovo.app.ui;

import android.widget.RadioGroup;

class UserTypeCheckedListener implements RadioGroup.OnCheckedChangeListener {

    final RegisterActivity activity;

    UserTypeCheckedListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == activity.personalRadio.getId()) {
            activity.lawyerRole = false;
            activity.personalRole = true;
        } else if (checkedId == activity.lawyerRadio.getId()) {
            activity.lawyerRole = true;
            activity.personalRole = false;
        }
    }
}
