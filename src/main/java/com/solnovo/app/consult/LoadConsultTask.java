/*
 * Loads one page of consultations for LawQuestionFragment. doInBackground adds the current page to
 * the request parameters, then fetches and parses the reply. onPostExecute applies the result on
 * the main thread: it replaces or appends items, shows the empty state or a no-more-data toast, or
 * rolls back pageIndex after a failed load-more. Because the constructor already moves pageIndex,
 * each task should be created just before it is executed.
 */
package com.solnovo.app.consult;

import android.os.AsyncTask;
import android.os.Message;
import android.widget.Toast;

import com.solnovo.app.ApiException;
import com.solnovo.app.R;
import com.solnovo.app.net.ApiClient;
import com.solnovo.app.model.ParamNames;
import com.solnovo.app.model.ReplyListResponse;

class LoadConsultTask extends AsyncTask {
	final LawQuestionFragment fragment;
	private boolean isRefresh;
	
	public LoadConsultTask(LawQuestionFragment fragment,boolean isRefresh) {
		this.fragment=fragment;
		this.isRefresh=isRefresh;
		// pageIndex is changed on construction, before the request runs; a failed load-more moves
		// it back.
		if (this.isRefresh) {
			fragment.pageIndex = 1;
		} else {
			fragment.pageIndex = fragment.pageIndex + 1;
		}
	}

	protected ReplyListResponse fetchConsults(
			ParamNames... params) {
		ReplyListResponse replyListResponse = null;
		try {
			// Writes the page into the caller's parameter map, which must already have been set
			// with setParams.
			params[0].getParams().put("page", fragment.pageIndex);
			replyListResponse = ReplyListResponse
					.parseReplyList(ApiClient.getWithMap(fragment.getActivity(), "https://www.lawservice.example/api/ask.html",
							true, params[0].getParams()));
			
		} catch (ApiException e) {
			Message message = fragment.handler.obtainMessage();
			if (isRefresh) {
				message.what = 0;
			} else {
				message.what = -2;
			}

			message.obj = e;
			fragment.handler.sendMessage(message);
		}
		return replyListResponse;
	}
	
	protected void handleResult(ReplyListResponse result) {
		super.onPostExecute(result);
		// Nothing is changed once the activity is gone or finishing.
		if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
			return;
		}
		if (result != null) {
			if (result.isSuccess()) {
				fragment.loaded = true;
				// End of data is judged at ten items per page. With count 25, page 3 gives 20 < 25
				// and shows items, while page 4 gives 30 >= 25. A refresh with count 0 gives 0 >=
				// 0 and shows the empty state.
				if (((fragment.pageIndex - 1) * 10) >= result.getCount()) {
					if (isRefresh) {
						fragment.items.clear();
						fragment.adapter.notifyDataSetChanged();
						fragment.dataLoaded = true;
						fragment.showState(3);
						fragment.showStatus(2, "没有咨询问答",
								"您还没有相关咨询问答");
					} else {
						Toast.makeText(
								fragment.getActivity(),
								fragment.getResources().getString(
										R.string.nomore_data),
								Toast.LENGTH_SHORT).show();
					}
				} else {
					// A null item list changes no data; a refresh only switches to state 3.
					if (result.getItems() == null) {
						if (isRefresh) {
							fragment.showState(3);
						}
					} else {
						if (result.getItems() != null
								&& result.getItems().size() > 0) {
							// A refresh replaces the list and a load-more appends to it; both then
							// show state 2.
							if (isRefresh) {
								fragment.items.clear();
								fragment.items.addAll(result.getItems());
								fragment.adapter.notifyDataSetChanged();
								fragment.dataLoaded = true;
							} else {
								fragment.items.addAll(result.getItems());
								fragment.adapter.notifyDataSetChanged();
								fragment.dataLoaded = true;
							}
							fragment.showState(2);
						} else {
							// An empty page with a total of zero clears the list in either mode,
							// but only a refresh shows the empty-state message.
							if (result.getCount() == 0) {
								fragment.items.clear();
								fragment.adapter.notifyDataSetChanged();
								fragment.dataLoaded = true;
								if (isRefresh) {
									fragment.showState(3);
									fragment.showStatus(
											2,
											"没有咨询问答", "您还没有相关咨询问答");
								}
							} else {
								if (isRefresh) {
									fragment.showState(3);
								}
							}
						}
					}
				}

			} else {
				if (isRefresh) {
					fragment.showState(3);
					fragment.showStatus(2,
							fragment.getResources().getString(R.string.error_by_system),
							result.getErrMsg());
				} else {
					// Undoes the constructor's increment, so the next pull-up asks for the same
					// page again.
					fragment.pageIndex -= 1;
				}
			}
		} else {
			if (isRefresh) {
				fragment.showState(3);
			} else {
				fragment.pageIndex -= 1;
			}
		}
		// firstLoad is cleared by the first result of any kind that gets past the activity check.
		if (fragment.firstLoad) {
			fragment.firstLoad = false;
		}
		// onRefreshComplete() is called on every path past the activity check.
		fragment.listView.onRefreshComplete();
	}

	@Override
	protected Object doInBackground(Object... arg0) {
		return fetchConsults((ParamNames[]) arg0);
	}

	@Override
	protected void onPostExecute(Object result) {
		handleResult((ReplyListResponse) result);
		
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
	
}
