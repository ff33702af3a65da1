/*
 * Pull-to-refresh callbacks for the consult list. Pulling down reloads the first page and pulling
 * up loads the next one, both through the fragment's requestList with null parameters.
 */
package com.solnovo.app.consult;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class ConsultRefreshListener implements OnRefreshListener2 {
    final ConsultListFragment fragment;

    ConsultRefreshListener(ConsultListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        fragment.requestList(null, true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        fragment.requestList(null, false);
    }
}
