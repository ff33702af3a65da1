/*
 * Handler for the login prompt's login button. It closes the prompt and opens the login screen
 * with the publish extra set to the string null.
 */
package com.solnovo.app.consult;

import android.content.DialogInterface;
import android.content.Intent;

import com.solnovo.app.ui.LoginActivity;

class LoginDialogListener implements DialogInterface.OnClickListener {

    final CaseItemClickListener owner;

    LoginDialogListener(CaseItemClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.owner.confirmDialog.dismiss();
        Intent intent = new Intent(owner.owner.getActivity(), LoginActivity.class);
        intent.putExtra("publish", "null");
        owner.owner.startActivity(intent);
    }
}
