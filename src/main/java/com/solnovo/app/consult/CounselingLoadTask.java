/*
 * Fetches one page of replies in the background and applies it to CounselingFragment on the main
 * thread. The constructor moves fragment.page before execute. doInBackground sends that page with
 * the given params; on an ApiException it passes the exception to fragment.handler and returns
 * null. onPostExecute then replaces or extends questions, sets the shown state, and steps page
 * back on failed page loads. Unless the activity is gone, it always ends the list's refreshing
 * indicator.
 */
package com.solnovo.app.consult;

import android.os.AsyncTask;
import android.os.Message;
import android.widget.Toast;

import com.solnovo.app.ApiException;
import com.solnovo.app.R;
import com.solnovo.app.model.ParamNames;
import com.solnovo.app.model.ReplyListResponse;
import com.solnovo.app.net.ApiClient;

/**
 * 咨询问答 AsyncTask
 */

class CounselingLoadTask extends AsyncTask<ParamNames, Void, ReplyListResponse> {

	private boolean refresh;
	final CounselingFragment fragment;
	public CounselingLoadTask(CounselingFragment legalCounselingFragment,boolean refresh) {
		this.fragment = legalCounselingFragment;
		this.refresh = refresh;
		if (refresh) {
			// A refresh restarts at page 1; any other load advances page by one, and a failed load
			// moves it back.
			this.fragment.page = 1;
		} else {
			this.fragment.page += 1;
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected ReplyListResponse doInBackground(ParamNames... prms) {
		ReplyListResponse result = null;
		try {
			// The page is written into the map here on the background thread, using the value the
			// constructor already set.
			prms[0].getParams().put("page", fragment.page);
			result = ReplyListResponse.parseGoodReplyList(ApiClient.getWithMap(fragment.getActivity(),"https://www.consult.example/api/ask.html",true,prms[0].getParams()));
		} catch (ApiException apiExptn) {
			Message msg = fragment.handler.obtainMessage();
			// Refresh failures use what 0, so the handler sets state 3 and a status text;
			// page-load failures use -2 and only show the error.
			if (refresh) {
				msg.what = 0;
			} else {
				msg.what = -2;
			}
			msg.obj = apiExptn;
			fragment.handler.sendMessage(msg);
		}
		return result;
	}

	@Override
	protected void onPostExecute(ReplyListResponse result) {
		super.onPostExecute(result);
		// When the activity is gone nothing is touched, so page keeps its moved value.
		if (fragment.getActivity() == null|| fragment.getActivity().isFinishing()) {
			return;
		} else {
			if (result != null) {
				// 判断是否成功
				if (result.isSuccess()) {
					fragment.hasResponse = true;
					// Pages hold 10 items here: page 3 with a count of 20 gives 20 >= 20, so there
					// is nothing left to show.
					if ((fragment.page - 1) * 10 >= result.getCount()) {
						// 如果是刷新则加载数据 并显示无数据
						if (refresh) {
							fragment.showState(3);
							fragment.showState(3);
							fragment.showStatus(2, "没有咨询问答","您还没有相关咨询问答");
							fragment.questions.clear();
							fragment.adapter.notifyDataSetChanged();
							fragment.loaded = true;
						} else {// 加载
							Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.nopagemsg), Toast.LENGTH_SHORT).show();
						}
					} else if (result.getItems() == null) {
						if (refresh) {
							fragment.showState(3);
						}
					} else if (result.getItems() != null && result.getItems().size() > 0) {
						// 判断是否显示
						if (refresh) {
							fragment.questions.clear();
							fragment.questions.addAll(result.getItems());
							fragment.adapter.notifyDataSetChanged();
							fragment.loaded = true;
						} else {// 加载更多
							fragment.questions.addAll(result.getItems());
							fragment.adapter.notifyDataSetChanged();
							fragment.loaded = true;
						}
						fragment.showState(2);
					} else if (result.getCount() == 0) {
						fragment.questions.clear();
						fragment.adapter.notifyDataSetChanged();
						fragment.loaded = true;
						if (refresh) {
							fragment.showState(3);
							fragment.showStatus(2, "没有咨询问答","您还没有相关咨询问答");
						}
					} else{
						if (refresh) {
							fragment.showState(3);
						}
					}
				} else {
					if (refresh) {
						fragment.showState(3);
						fragment.showStatus(2, fragment.getResources().getString(R.string.dataerror), result.getErrMsg());
					} else {
						fragment.page -= 1;
					}
				}
			} else {
				if (refresh) {
					fragment.showState(3);
				} else {
					fragment.page -= 1;
				}
			}
			if (fragment.firstLoad) {
				fragment.firstLoad = false;
			}
			// Runs on every path that reaches here, so the pull indicator stops.
			fragment.listView.onRefreshComplete();
		}
	}
}
