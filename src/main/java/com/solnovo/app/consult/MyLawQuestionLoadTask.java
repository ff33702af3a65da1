/*
 * Loads one page of replies in the background and applies it to MyLawQuestionFragment. The
 * constructor moves pageIndex. doInBackground sends it with the given params, posts any
 * ApiException to fragment.handler and then returns null. On the main thread, onPostExecute
 * replaces or extends items, sets the status view, steps pageIndex back on failed page loads and
 * ends the refreshing indicator, unless the activity is gone.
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

class MyLawQuestionLoadTask extends AsyncTask<ParamNames, Void, ReplyListResponse> {

	private boolean refresh;
	final MyLawQuestionFragment fragment;
	public MyLawQuestionLoadTask(final MyLawQuestionFragment myLawFragment,boolean refresh) {
		this.fragment = myLawFragment;
		this.refresh = refresh;
		// A refresh restarts at page 1; any other load advances the shared index by one, and a
		// failed load moves it back.
		if (refresh) {
			this.fragment.pageIndex = 1;
		} else {
			this.fragment.pageIndex += 1;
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
			// Only the params of the first ParamNames argument are sent, with the page.
			prms[0].getParams().put("page", fragment.pageIndex);
			result = ReplyListResponse.parseReplyList(ApiClient.getWithMap(fragment.getActivity(),"https://www.consult.example/api/ask.html",true,prms[0].getParams()));
		} catch (ApiException apiExptn) {
			Message msg = fragment.handler.obtainMessage();
			if (refresh) {
				// A failed refresh posts what 0 and a failed page load posts what -2, with the
				// exception as obj.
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
		if (fragment.getActivity() == null|| fragment.getActivity().isFinishing()) {
			return;
		} else {
			if (result != null) {
				// 判断是否成功
				if (result.isSuccess()) {
					// loaded marks that the server answered with success; dataLoaded is set only
					// where the list contents were settled.
					fragment.loaded = true;
					// With 10 items a page, pageIndex 2 and a count of 10 give 10 >= 10, so page 2
					// is past the end: a refresh clears the list, while a page load only shows a
					// toast.
					if ((fragment.pageIndex - 1) * 10 >= result.getCount()) {
						// 如果是刷新则加载数据 并显示无数据
						if (refresh) {
							fragment.showState(3);
							fragment.showStatus(2, "没有咨询问答","您还没有相关咨询问答");
							fragment.items.clear();
							fragment.adapter.notifyDataSetChanged();
							fragment.dataLoaded = true;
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
							// A refresh replaces the list; a page load appends to it.
							fragment.items.clear();
							fragment.items.addAll(result.getItems());
							fragment.adapter.notifyDataSetChanged();
							fragment.dataLoaded = true;
						} else {// 加载更多
							fragment.items.addAll(result.getItems());
							fragment.adapter.notifyDataSetChanged();
							fragment.dataLoaded = true;
						}
						fragment.showState(2);
					} else if (result.getCount() == 0) {
						fragment.items.clear();
						fragment.adapter.notifyDataSetChanged();
						fragment.dataLoaded = true;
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
						fragment.pageIndex -= 1;
					}
				}
			} else {
				if (refresh) {
					fragment.showState(3);
				} else {
					// A null result also comes from a caught ApiException, so this path runs after
					// the handler message was posted.
					fragment.pageIndex -= 1;
				}
			}
			if (fragment.firstLoad) {
				fragment.firstLoad = false;
			}
			// Reached on every path that passes the activity check.
			fragment.listView.onRefreshComplete();
		}
	}
}
