/*
 * Handles the log-in button of the prompt shown when a logged-out user taps a list row. It
 * dismisses the prompt and opens LoginActivity.
 */
package com.solnovo.app.consult;

import android.content.DialogInterface;
import android.content.Intent;

import com.solnovo.app.ui.LoginActivity;

class MarketLoginPromptListener implements DialogInterface.OnClickListener {
    final MarketItemClickListener owner;

    MarketLoginPromptListener(MarketItemClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        owner.owner.loginDialog.dismiss();
        Intent intent = new Intent(owner.owner.getActivity(), LoginActivity.class);
        // The literal string "null" is sent here, not a null extra.
        intent.putExtra("publish", "null");
        owner.owner.startActivity(intent);
    }
}
