package com.solnovo.app.ui;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.k;

/**
 * Pull handlers: a starts a load from page 1, b loads the next page.
 */
class PaperListRefreshListener implements k{
	final MyPaperListActivity activity;
	PaperListRefreshListener(MyPaperListActivity activity){
		this.activity = activity;
	}
	@Override
	public void a(PullToRefreshBase refreshView) {
		new PaperListLoadTask(activity, true).execute(new String[]{""});
	}

	@Override
	public void b(PullToRefreshBase refreshView) {
		new PaperListLoadTask(activity, false).execute(new String[]{""});
	}

}
