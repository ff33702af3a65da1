/*
 * Opens the detail screen for a tapped list row when the user is logged in, passing the row's ID
 * as a string extra. Otherwise it shows a login prompt.
 */
package com.solnovo.app.consult;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.solnovo.app.model.BadCaseDetail;
import com.solnovo.app.ui.BusinessMarketAssestsDetail;
import com.solnovo.app.widget.ConfirmDialog;

class MarketItemClickListener implements AdapterView.OnItemClickListener {
    final MarketListFragment owner;

    MarketItemClickListener(MarketListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        if (owner.appContext.isLoggedIn()) {


            // Rows in the adapter are expected to be BadCaseDetail objects; any other type fails
            // this cast.
            BadCaseDetail badCase = (BadCaseDetail) parent
                    .getItemAtPosition(position);


            Intent intent = new Intent(owner.getActivity(), BusinessMarketAssestsDetail.class);
            intent.putExtra("ID", badCase.getId().toString());
            owner.startActivity(intent);
        } else {
            // The dialog is kept in owner.loginDialog so that both button listeners can reach it
            // through owner.owner and dismiss it.
            owner.loginDialog = ConfirmDialog.create(owner.getActivity(), "提示", "需要登录才能查看内容!", "继续看", new MarketLoginCancelListener(MarketItemClickListener.this), "去登录", new MarketLoginPromptListener(MarketItemClickListener.this));
            owner.loginDialog.show();
        }
    }
}
