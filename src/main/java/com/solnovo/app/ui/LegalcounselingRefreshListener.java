/*
 * Pull-to-refresh callback for the counseling detail screen. Once the detail has loaded it reloads
 * the replies; until then it retries the detail load.
 */
package com.solnovo.app.ui;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class LegalcounselingRefreshListener implements PullToRefreshBase.OnRefreshListener{
	/**
     * listener指向LegalcounselingDetailActivity
     */
	final LegalcounselingDetailActivity legalcounselingDetailActivity;

	LegalcounselingRefreshListener(LegalcounselingDetailActivity activity){
		legalcounselingDetailActivity = activity;
	}

	/**
	 * 刷新回调
	 * 采用异步取消息的方法
	 */
	public void onRefresh(PullToRefreshBase pullToRefreshBase) {
		// loaded decides which task runs. Only the detail task receives isConfidential, and both
		// start with a single empty-string argument.
		if(legalcounselingDetailActivity.loaded){
			new LegalcounselingReplyLoadTask(legalcounselingDetailActivity).execute("");
		}else{
			new LegalcounselingDetailLoadTask(legalcounselingDetailActivity, legalcounselingDetailActivity.isConfidential).execute("");
		}
	}
}
