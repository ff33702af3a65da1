/*
 * Turns a pull at the top into a refresh from page 1 and a pull at the bottom into a load of the
 * next page, both with null params.
 */
package com.solnovo.app.consult;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class CounselingRefreshListener2 implements PullToRefreshBase.OnRefreshListener2 {
	final CounselingFragment fragment;
	CounselingRefreshListener2(CounselingFragment fragment){
		this.fragment=fragment;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		fragment.loadData(null, true);
		
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		fragment.loadData(null, false);
	}
}
