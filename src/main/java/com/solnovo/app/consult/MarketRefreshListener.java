package com.solnovo.app.consult;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.k;

/**
 * Top pull (a) reloads from the start with true; bottom pull (b) loads further pages with false.
 */
class MarketRefreshListener implements k {
    final MarketListFragment owner;

    MarketRefreshListener(MarketListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void a(PullToRefreshBase refreshView) {

        new LoadListTask(owner, true).execute("");
    }

    @Override
    public void b(PullToRefreshBase refreshView) {

        new LoadListTask(owner, false).execute("");
    }
}
