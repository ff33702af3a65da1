/*
 * Retry button handler that shows the loading state and starts a pull-down refresh, which reloads
 * the first page.
 */
package com.solnovo.app.consult;

import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;

class CaseReloadListener implements View.OnClickListener {

	final LatestCaseFragment owner;

    CaseReloadListener(LatestCaseFragment owner) {
        this.owner = owner;
	}

	@Override
	public void onClick(View view) {
        owner.showState(1);
        // Narrowing the mode makes setRefreshing run a top pull, and then both directions are
        // allowed again.
        owner.listView.setMode(Mode.PULL_FROM_START);
        owner.listView.setRefreshing();
        owner.listView.setMode(Mode.BOTH);
	}
}
