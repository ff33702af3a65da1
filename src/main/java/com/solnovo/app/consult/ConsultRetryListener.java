/*
 * Retry button handler for the consult list. With no network connection it shows the status view
 * with text case 0 and does not load. Otherwise it shows the loading state and starts a pull-down
 * refresh.
 */
package com.solnovo.app.consult;

import android.view.View;

import com.solnovo.app.net.ApiClient;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;

class ConsultRetryListener implements View.OnClickListener {
    final ConsultListFragment fragment;

    ConsultRetryListener(ConsultListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (!ApiClient.isNetworkConnected(fragment.getActivity())) {
            fragment.showState(3);
            fragment.showStatusText(0);
        } else {
            fragment.showState(1);
            // Narrowing the mode makes setRefreshing run a top pull, and then both directions are
            // allowed again.
            fragment.listView.setMode(Mode.PULL_FROM_START);
            fragment.listView.setRefreshing();
            fragment.listView.setMode(Mode.BOTH);
        }
    }
}
