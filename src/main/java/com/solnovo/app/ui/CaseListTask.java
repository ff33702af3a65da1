/*
 * Loads one page of cases for MySubmitCaseActivity and shows it in its list. The constructor sets
 * the activity's shared pageIndex. doInBackground writes that index into the ParamNames map as
 * "page", calls the weituo API and sends any ApiException to the handler with what 0. showCases
 * then appends rows, shows an empty or error status, or rolls the page back, and finally stops the
 * refresh indicator.
 */
package com.solnovo.app.ui;

import android.os.AsyncTask;
import android.os.Message;

import com.solnovo.app.ApiException;
import com.solnovo.app.R;
import com.solnovo.app.model.CaseList;
import com.solnovo.app.model.ParamNames;
import com.solnovo.app.net.ApiClient;

class CaseListTask extends AsyncTask<ParamNames, Void/*NOT USED*/, CaseList>{
	final MySubmitCaseActivity activity;
	
	/**
	 * True reloads from page 1 and replaces items; false appends.
	 */
	private boolean refresh = false;
	
	/**
	 * The page index changes at construction, not on execution: refresh resets it to 1, otherwise
	 * it is incremented even if the task never runs; a failed load moves it back.
	 */
	public CaseListTask(MySubmitCaseActivity act, boolean refresh) {
		activity = act;
		this.refresh = refresh;
		
		if (this.refresh) {
			activity.pageIndex = 1;
		} else {
			activity.pageIndex++;
		}
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected CaseList doInBackground(ParamNames... params) {
		CaseList cases = null;
		// The caller's map is changed in place, so it keeps this page value; execute must be given
		// one ParamNames.
		params[0].getParams().put("page", activity.pageIndex);
        try {
        	cases = CaseList.fromJson(ApiClient.getWithMap(activity, "https://www.legal-service.example/api/weituo.html",
 			   true, params[0].getParams()));
		} catch (ApiException e) {
			// SubmitCaseHandler handles code 0; cases stays null, so showCases takes its null
			// branch.
			Message msg = activity.handler.obtainMessage();
			msg.what = 0;
			msg.obj = e;
			activity.handler.sendMessage(msg);
		}
		
		return cases;
	}
	
	@Override
	protected void onPostExecute(CaseList result) {
		showCases(result);
	}
	
	protected void showCases(CaseList cases) {
		super.onPostExecute(cases);
		if (activity.isFinishing())
			return;
		
		if (cases != null) {
			if (cases.getSuccess()) {
				activity.isLoadingMore = true;
				// 10 items per page
				if ((activity.pageIndex - 1) * 10 >= cases.getCount()) {
					// With a count of 0, page 1 starts at 0, which is not below 0: a refresh
					// clears the list and shows the empty status, while a pull-up only shows a
					// toast.
					if (refresh) {
						activity.items.clear();
						activity.adapter.notifyDataSetChanged();
						activity.setViewState(3);
						activity.showStatus(2,
								"\u6ca1\u6709\u76f8\u5173\u6848\u4ef6",
								"\u60a8\u672a\u63d0\u4ea4\u8fc7\u6848\u4ef6\uff0c\u70b9\u51fb\u5c4f\u5e55\u53f3\u4e0a\u89d2\u63d0\u4ea4");
					} else {
						activity.showToast(activity.getResources().getString(
								R.string.no_more_data));
					}
				} else {
					if (cases.getItems() != null) {
						if (cases.getItems() != null
								&& cases.getItems().size() > 0) {
							if (refresh) {
								activity.items.clear();
								activity.items.addAll(cases.getItems());
								activity.adapter.notifyDataSetChanged();
								activity.isLoaded = true;
							} else {
								activity.items.addAll(cases.getItems());
								activity.adapter.notifyDataSetChanged();
								activity.isLoaded = true;
							}
							activity.setViewState(2);
						} else if (cases.getCount() == 0) {
							activity.items.clear();
							activity.adapter.notifyDataSetChanged();
							activity.isLoaded = true;
							activity.setViewState(3);
							activity.showStatus(2,
									"\u6ca1\u6709\u76f8\u5173\u6848\u4ef6",
									"\u60a8\u672a\u63d0\u4ea4\u8fc7\u6848\u4ef6\uff0c\u70b9\u51fb\u5c4f\u5e55\u53f3\u4e0a\u89d2\u63d0\u4ea4");
						}
					} else {
						activity.showToast(activity.getResources().getString(
								R.string.no_results));
					}
				}
			} else {
				// A success flag of false shows the server's error text under the loading_error
				// title.
				activity.setViewState(3);
				activity.showStatus(2,
						activity.getResources().getString(R.string.loading_error),
						cases.getError());
				if (!refresh)
					activity.pageIndex--;
			}
		} else {
			// No CaseList was built; any ApiException behind that has already gone to the handler.
			activity.setViewState(3);
			if (!refresh)
				activity.pageIndex--;
		}
		if (activity.isRefreshing) {
			activity.isRefreshing = false;
		}
		activity.listView.onRefreshComplete();
	}
	

}
