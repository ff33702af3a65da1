/*
 * Loads one page of the news list through ApiClient and merges it into the activity's list. The
 * constructor moves the activity's page counter first: it resets to 1 on refresh and otherwise
 * advances by one. doInBackground posts the request for that page; on an ApiException it sends the
 * exception to the activity's handler as message -1 and returns null. onPostExecute then replaces
 * or appends items, sets the view state and status text, and steps the page back after a failed
 * load-more. Unless the activity is finishing, it always ends by clearing isRefreshing and
 * completing the pull-to-refresh gesture.
 */
package com.solnovo.app.ui;

import android.os.AsyncTask;
import android.os.Message;

import com.solnovo.app.ApiException;
import com.solnovo.app.R;
import com.solnovo.app.model.ApiActions;
import com.solnovo.app.model.NewsListResponse;
import com.solnovo.app.model.ParamNames;
import com.solnovo.app.net.ApiClient;

import java.util.HashMap;

class PaperListLoadTask extends AsyncTask {
	final MyPaperListActivity activity;
	/**
	 * True replaces the list starting from page 1; false appends the next page.
	 */
	boolean refresh;
	
	public PaperListLoadTask(MyPaperListActivity activity, boolean refresh){
		this.activity = activity;
		this.refresh = refresh;
		// Refresh resets to page 1; otherwise the page counter advances, and a failed load moves it
		// back.
		if (refresh) {
			this.activity.page = 1 ;
		} else {
			// The counter changes on the thread that creates the task, before the background
			// request reads it.
			this.activity.page = this.activity.page + 1;
		}
	}

	protected NewsListResponse fetchPaperList(String... mPage) {
		NewsListResponse response = null;
		ParamNames params = new ParamNames();
		HashMap p = new HashMap();
		// The request carries the app key, the list action, the current page, and a fixed 4 under
		// the name from getGfdParam.
		p.put(params.getPkey(), params.getAppKey());
		p.put(params.getAction(), ApiActions.glistAction);
		p.put("page", activity.page);
		p.put(params.getGfdParam(), 4);
		params.setParams(p);
		try {
			response = NewsListResponse.parseNewsList(ApiClient.post(activity,
					"https://www.legalapp.example/api/newslist.html", params.getParams()));
		} catch (ApiException e) {
			// This code runs off the main thread, so the error is posted to the handler. The
			// response stays null, and handleResult treats that as a failed load.
			Message m = activity.handler.obtainMessage();
			m.what = -1;
			m.obj = e;
			activity.handler.sendMessage(m);
		}
		return response;
	}

	protected void handleResult(NewsListResponse response) {
		super.onPostExecute(response);
		if (!activity.isFinishing()) {
			if (null != response) {
				if (response.getSuccess()) {
					activity.isLoadingMore = true;
					// Pages hold 10 items, so lastIndex is the number of items before this page.
					// For example, page 3 with count "25" gives 20 < 25 and the items are used,
					// while page 4 gives 30 >= 25 and counts as past the end. A count that is not
					// numeric makes parseInt throw NumberFormatException.
					int lastIndex = (activity.page - 1) * 10;
					if (lastIndex >= Integer.parseInt(response.getCount())) {
						// A refresh past the end empties the list and shows an empty-content
						// status. A load-more past the end only shows a last-page toast and leaves
						// the page counter advanced.
						if (refresh) {
							activity.items.clear();
							activity.adapter
									.notifyDataSetChanged();
							activity.isLoaded = true;
							activity.setViewState(3);
							activity.showStatus(2, "暂无内容~", "暂无内容~");
						} else {
							activity.showToast(activity.getResources()
									.getString(R.string.last_page));
						}
					} else if (null == response.getItems()) {
						// A null item list shows view state 3 on refresh; on load-more it leaves
						// the list unchanged.
						if (refresh) {
							activity.setViewState(3);
						}
					} else if (response.getItems() != null
							&& response.getItems().size() > 0) {
						if (refresh) {
							activity.items.clear();
							activity.items
									.addAll(response.getItems());
							activity.adapter
									.notifyDataSetChanged();
							activity.isLoaded = true;
						} else {
							activity.items
									.addAll(response.getItems());
							activity.adapter
									.notifyDataSetChanged();
							activity.isLoaded = true;
						}
						// View state 2 follows any page that has items.
						activity.setViewState(2);
					} else if (Integer.parseInt(response.getCount()) == 0) {
						activity.items.clear();
						activity.adapter.notifyDataSetChanged();
						activity.isLoaded = true;
						if (refresh) {
							activity.setViewState(3);
							activity.showStatus(2, "暂无内容~~", "暂无内容~~");
						}
					} else {
						if (refresh) {
							activity.setViewState(3);
						}
					}
				} else {
					// A failure reported by the server shows the retry text with the server's
					// message on refresh. On load-more the counter steps back, so the next pull
					// requests the same page again.
					if (refresh) {
						activity.setViewState(3);
						activity.showStatus(2, activity
								.getResources().getString(
										R.string.retry_on_net_error),
								response.getErrMsg());
					} else {
						activity.page--;
					}
				}
			} else {
				// A null response, meaning the request threw, is handled like a reported failure
				// but without a status message.
				if (refresh) {
					activity.setViewState(3);
				} else {
					activity.page--;
				}
			}
			if (activity.isRefreshing) {
				activity.isRefreshing = false;
			}
			// Reached in every branch while the activity is alive, so the pull indicator always
			// stops.
			activity.listView.onRefreshComplete();
		}

	}

	@Override
	protected Object doInBackground(Object... params) {
		// The varargs array must really be a String[], as the refresh listener passes, or this
		// cast throws.
		return fetchPaperList((String[]) params);
	}

	@Override
	protected void onPostExecute(Object response) {
		// Runs on the main thread, which is why the list and view updates happen here.
		handleResult((NewsListResponse) response);
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
	
}
