/*
 * Loads one page of the question-and-reply list in the background and merges it into one of two
 * lists held by MyAdviseReplyActivity. The constructor moves the activity's shared initialPage
 * counter before the task runs: it sets it to 1 on refresh and adds one otherwise. doInBackground
 * sends that page number with the caller's parameters. Any ApiException is posted to the
 * activity's handler as a what-0 message instead of being thrown. onPostExecute compares
 * categoryId with activity.adviseType to pick the advise or the reply list, updates that list and
 * its adapter, shows a toast for empty or end-of-data cases, and ends the pull-to-refresh
 * animation.
 */
package com.solnovo.app.ui;

import android.os.AsyncTask;
import android.os.Message;
import android.util.Log;

import com.solnovo.app.ApiException;
import com.solnovo.app.R;
import com.solnovo.app.model.ParamNames;
import com.solnovo.app.model.ReplyListResponse;
import com.solnovo.app.net.ApiClient;

class AskListTask extends
		AsyncTask<ParamNames, Void, ReplyListResponse> {

	/**
	 * Activity whose page counter, lists, adapters, handler and flags this task reads and writes;
	 * all UI work goes through it.
	 */
	final MyAdviseReplyActivity activity;
	
	/**
	 * True for a pull-down reload from page 1, false for loading the next page.
	 */
	private boolean refresh = false;
	/**
	 * Compared with activity.adviseType and activity.replyType to decide which list this task
	 * serves.
	 */
	private int categoryId = 0;

	public AskListTask(MyAdviseReplyActivity activity, boolean refresh, int k) {
		this.activity = activity;
		this.refresh = refresh;
		this.categoryId = k;
		// The page moves only when k equals one of the two types; any other value leaves
		// initialPage unchanged. Example: initialPage 3 with refresh false becomes 4.
		if (activity.adviseType == categoryId) {
			if (this.refresh) {
				activity.initialPage = 1;
			} else {
				activity.initialPage += 1;
			}
		} else if (activity.replyType == categoryId) {
			if (this.refresh) {
				activity.initialPage = 1;
			} else {
				activity.initialPage += 1;
			}
		}

	}

	/**
	 * Runs on the worker thread. The caller's params map is changed in place by adding the page
	 * set in the constructor. Returns null when the request throws.
	 */
	protected ReplyListResponse requestAskList(ParamNames... arg0) {
		ReplyListResponse response = null;
		arg0[0].getParams().put("page", activity.initialPage);
		try {
			response = ReplyListResponse.parseReplyList(ApiClient.getWithMap(activity,
					"https://www.lawapp.example/api/ask.html",true,
					arg0[0].getParams()));
		} catch (ApiException e) {
			// The handler delivers the error on the main thread, where ReplyHandler's case 0 shows
			// it.
			Message msg = activity.handler.obtainMessage();
			msg.what = 0;
			msg.obj = e;
			activity.handler.sendMessage(msg);
		}
		return response;
	};

	/**
	 * Runs on the main thread. A null result means the request failed and was already reported
	 * through the handler.
	 */
	protected void showAskList(ReplyListResponse result) {
		super.onPostExecute(result);
		if (activity.adviseType == categoryId) {
			// Nothing is touched once the activity is finishing, so views are not updated while it
			// closes.
			if (activity.isFinishing()) {

			} else {
				activity.dismissProgress();
				if (result != null) {
					if (result.isSuccess()) {
						activity.hasLoaded = true;
						// Pages hold 10 items, and the page is past the end when (page - 1) * 10
						// reaches the total count. Example: count 25 on page 4 gives 30 >= 25, so
						// there is no more data; page 3 gives 20 < 25, so the items are shown.
						if (((activity.initialPage - 1) * 10) >= result
								.getCount()) {
							// On a refresh past the end, the list is emptied so that stale rows
							// disappear.
							if (refresh) {
								activity.adviseList.clear();
								activity.adviseAdapter.notifyDataSetChanged();
								activity.showToast(activity.getResources().getString(R.string.pulldownrefresh_no_data));
								
							}else{
								activity.showToast(activity.getResources().getString(R.string.pulldownrefresh_nodata));
							}							
						}else if (result.getItems() == null) {
									activity.showToast(activity.getResources().getString(R.string.pulldownrefresh_error));
							}else if (result.getItems() != null
									&& result.getItems().size() > 0) {
								// A refresh replaces the list, while a next-page load appends to
								// it.
								if (refresh) {
									Log.i("AdviseReply", "-- ---");
									activity.adviseList.clear();
									activity.adviseList.addAll(result.getItems());
									activity.adviseAdapter.notifyDataSetChanged();
									}else{
										activity.adviseList.addAll(result.getItems());
										activity.adviseAdapter.notifyDataSetChanged();
									}
							} else if (result.getCount() == 0) {
								activity.adviseList.clear();
								activity.adviseAdapter.notifyDataSetChanged();
								activity.showToast(activity.getResources().getString(R.string.pulldownrefresh_no_data));
					}
					} else {
						activity.showToast(result.getErrMsg());
					}
				} else if (!refresh) {
					// A failed next-page load steps the counter back, so the same page is
					// requested again next time.
					activity.initialPage -= 1;
				}
				if (activity.adviseHasMore) {
					activity.adviseHasMore = false;
				}
				// Ends the pull-to-refresh spinner in every case where the activity is still
				// alive, whether or not the load succeeded.
				activity.adviseListView.onRefreshComplete();			
			}
		}else{
			if (activity.isFinishing()) {

			} else {
				activity. dismissProgress();
				if (result != null) {
					if (result.isSuccess()) {
						activity.hasLoaded = true;
						if (((activity.initialPage - 1) * 10) >= result
								.getCount()) {
							if (refresh) {
								activity.replyList.clear();
								// The reply branch builds a new adapter over the same replyList
								// each time and attaches it to the list view at the end of this
								// method.
								activity.replyAdapter = new AdviseReplyCheckAdapter(activity, activity.replyList);
								activity.replyAdapter.notifyDataSetChanged();
								activity.showToast(activity.getResources().getString(R.string.pulldownrefresh_no_data));
								
							}else{
								activity.showToast(activity.getResources().getString(R.string.pulldownrefresh_nodata));
							}							
						}else if (result.getItems() == null) {
									activity.showToast(activity.getResources().getString(R.string.pulldownrefresh_error));
							}else if (result.getItems()!= null
									&& result.getItems().size() > 0) {
								if (refresh) {
									Log.i("AdviseReply", "-- ---");
									activity.replyList.clear();
									activity.replyList.addAll(result.getItems());
									activity.replyAdapter = new AdviseReplyCheckAdapter(activity, activity.replyList);
									activity.replyAdapter.notifyDataSetChanged();
										// hasReplies lets ReplyClickListener enter edit mode on
										// the reply list.
										activity.hasReplies = true;
									}else{
										activity.replyList.addAll(result.getItems());
										activity.hasReplies = true;
										activity.replyAdapter = new AdviseReplyCheckAdapter(activity, activity.replyList);
										activity.replyAdapter.notifyDataSetChanged();
									}
							} else if (result.getCount() == 0) {
								activity.replyList.clear();
								activity.replyAdapter = new AdviseReplyCheckAdapter(activity, activity.replyList);
								activity.replyAdapter.notifyDataSetChanged();
								activity.showToast(activity.getResources().getString(R.string.pulldownrefresh_no_data));
					}
					} else {
						activity.showToast(result.getErrMsg());
					}
				} else if (!refresh) {
					activity.initialPage -= 1;
				}
				if (activity.replyHasMore) {
					activity.replyHasMore = false;
				}
				// The adapter built above becomes visible only once it is set here.
				activity.replyListView.setAdapter(activity.replyAdapter);
				activity.replyListView.onRefreshComplete();
			}
		}
	}

	/**
	 * Worker-thread entry point; delegates to requestAskList.
	 */
	@Override
	protected ReplyListResponse doInBackground(ParamNames... params) {
		return requestAskList(params);
	}

	@Override
	protected void onPostExecute(ReplyListResponse result) {
		showAskList(result);
	}

}
