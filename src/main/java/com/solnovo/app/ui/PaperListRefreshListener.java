package com.solnovo.app.ui;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull handlers: pulling down starts a load from page 1, pulling up loads the next page.
 */
class PaperListRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
	final MyPaperListActivity activity;
	PaperListRefreshListener(MyPaperListActivity activity){
		this.activity = activity;
	}
	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		new PaperListLoadTask(activity, true).execute(new String[]{""});
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		new PaperListLoadTask(activity, false).execute(new String[]{""});
	}

}
