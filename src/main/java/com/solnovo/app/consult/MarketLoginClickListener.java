/*
 * Handles the log-in button of the transfer-asset prompt. It dismisses the dialog and opens
 * LoginActivity with the publish extra set to publishBusinessMarket.
 */
package com.solnovo.app.consult;

import android.content.DialogInterface;
import android.content.Intent;

import com.solnovo.app.ui.LoginActivity;

class MarketLoginClickListener implements DialogInterface.OnClickListener {
    final MarketListFragment owner;

    MarketLoginClickListener(MarketListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        owner.loginDialog.dismiss();
        Intent intent = new Intent(owner.getActivity(), LoginActivity.class);
        // The row-tap prompt sends the text "null" here instead.
        intent.putExtra("publish", "publishBusinessMarket");
        owner.startActivity(intent);
    }
}
