/*
 * When the registered broadcast arrives, resets the area, type and price filters to empty codes
 * and placeholder labels. It then marks the data as not loaded and refreshes the list from the
 * top.
 */
package com.solnovo.app.consult;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;

class MarketRefreshReceiver extends BroadcastReceiver {
    final MarketListFragment owner;

    MarketRefreshReceiver(MarketListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            // Any exception from these steps is caught and ignored, so the steps after it,
            // including the refresh, are skipped.
            try {
                owner.areaCode = "";
                owner.areaText.setText("所在地区");
                owner.typeCode = "";
                owner.typeText.setText("资产类型");
                owner.priceCode = "";
                owner.priceText.setText("资产价格");

                // Cleared before refreshing, so onResume reloads as well if this refresh does not
                // finish loading.
                owner.dataLoaded = false;

                // Refresh from the top, then allow pulling in both directions again.
                owner.listView.setMode(Mode.PULL_FROM_START);
                owner.listView.setRefreshing();
                owner.listView.setMode(Mode.BOTH);

            } catch (Exception e) {
            }
        }
    }
}
