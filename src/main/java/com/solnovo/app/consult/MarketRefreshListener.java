/*
 * Bridges pull-to-refresh gestures to loading. Pulling down starts LoadListTask with true and
 * pulling up starts it with false, with each gesture creating a new task.
 */
package com.solnovo.app.consult;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class MarketRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
    final MarketListFragment owner;

    MarketRefreshListener(MarketListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {

        new LoadListTask(owner, true).execute("");
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {

        new LoadListTask(owner, false).execute("");
    }
}
