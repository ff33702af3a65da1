package com.solnovo.app.consult;

import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;

/**
 * Reload button. It clears the error status and pulls from the start to reload page 1, then allows
 * both directions again.
 */
class ReloadClickListener2 implements View.OnClickListener {

	final LatestCaseFragment owner;

    ReloadClickListener2(LatestCaseFragment owner) {
        this.owner = owner;
	}

	@Override
	public void onClick(View view) {
        owner.showState(1);
        owner.listView.setMode(Mode.PULL_FROM_START);
        owner.listView.setRefreshing();
        owner.listView.setMode(Mode.BOTH);
	}
}
