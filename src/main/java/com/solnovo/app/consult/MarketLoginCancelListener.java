/*
 * Dismisses the login prompt shown for a tapped list row, reaching the dialog through the item
 * listener's owning fragment.
 */
package com.solnovo.app.consult;

import android.content.DialogInterface;

class MarketLoginCancelListener implements DialogInterface.OnClickListener {
    final MarketItemClickListener owner;

    MarketLoginCancelListener(MarketItemClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        owner.owner.loginDialog.dismiss();
    }
}
