/*
 * Pull-to-refresh callbacks for the case list: a pull down starts a first-page load and a pull up
 * starts the next page.
 */
package com.solnovo.app.consult;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class ListRefreshListener2 implements OnRefreshListener2 {
    final LatestCaseFragment owner;

	ListRefreshListener2(LatestCaseFragment owner) {
        this.owner = owner;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // A new task is built for every pull because an AsyncTask instance can run only once.
        new CaseListPageTask(owner, true).execute("");
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        new CaseListPageTask(owner, false).execute("");

	}
}
