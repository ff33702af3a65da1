/*
 * Starts a new LawyerPageTask for each pull on the lawyer list. A pull down passes true and a pull
 * up passes false, and each task runs with an empty-string argument.
 */
package com.solnovo.app.ui;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class SelectLawyerRefreshListener
		implements
		com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2<ListView> {
	final LegalcounselingSelectOnlinelawyer activity;
	
	SelectLawyerRefreshListener(LegalcounselingSelectOnlinelawyer activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		new LawyerPageTask(activity, true).execute("");
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		new LawyerPageTask(activity, false).execute("");
	}
}
