/*
 * Fetches one page of asset listings with a GET carrying the caller's ParamNames and applies the
 * result to the sell-assets screen. The constructor resets pageIndex to 1 on refresh or advances
 * it by one. A request error is posted to the activity's handler as message 0, and the fetch then
 * returns null. handleResult replaces or appends items, shows an empty or retry status, steps
 * pageIndex back after a failed or missing response on load-more, and finally ends the
 * pull-to-refresh.
 */
package com.solnovo.app.ui;

import android.os.AsyncTask;
import android.os.Message;

import com.solnovo.app.ApiException;
import com.solnovo.app.R;
import com.solnovo.app.model.BadCaseList;
import com.solnovo.app.model.ParamNames;
import com.solnovo.app.net.ApiClient;

class SellAssestsLoadTask extends AsyncTask {
	final MySellAssestsActivity activity;
	private boolean refresh;
	public SellAssestsLoadTask(MySellAssestsActivity activity, boolean refresh) {
		this.activity = activity;
		this.refresh = refresh;

		// pageIndex changes on the creating thread, before doInBackground runs.
		if (refresh) {
			activity.pageIndex = 1;
		} else {
			activity.pageIndex = activity.pageIndex + 1;
		}
	}

	protected BadCaseList fetchAssets(ParamNames... params) {
		BadCaseList response = null;
		try {
			// Only the first ParamNames is used, so execute must be given at least one.
			response = BadCaseList.fromJson(ApiClient.getWithMap(activity,
					"https://www.legalapp.example/api/zichan.html", true, params[0].getParams()));
			
		} catch (ApiException e) {
			Message m = activity.handler.obtainMessage();
			m.what = 0;
			m.obj = e;
			activity.handler.sendMessage(m);
		}
			
		return response;
	}

	@Override
	protected Object doInBackground(Object... params) {
		return fetchAssets((ParamNames) params[0]);
	}

	protected void handleResult(BadCaseList response) {
		super.onPostExecute(response);
		// This early return also skips onRefreshComplete.
		if(activity == null || activity.isFinishing()) return;
		if (null != response) {
			if (response.isSuccess()) {
				activity.isLoadingMore = true;
				// Pages hold 10 items, so page 2 starts at index 10. With a total count of 10,
				// page 2 counts as past the end.
				int lastIndex = (activity.pageIndex - 1) * 10;
				if (lastIndex >= response.getCount()){
					if (refresh) {
						activity.items.clear();
						activity.adapter.notifyDataSetChanged();
						
						activity.setViewState(3);							
						activity.showStatus(2, "没有资产交易" ,"您未出售过资产，点击屏幕右上角出售");
					} else {
						activity.showToast(activity.getResources().getString(R.string.last_page));
					}
				} else if (null == response.getItems()) {
					// A null item list only shows a data-error toast; the view state and pageIndex
					// stay as they are.
					activity.showToast(activity.getResources().getString(R.string.network_data_error));
				} else if (response.getItems() != null && response.getItems().size() > 0) {
					if (refresh) {
						activity.items.clear();
						activity.items.addAll(response.getItems());
						activity.adapter.notifyDataSetChanged();
						activity.isLoaded = true;
					} else {
						activity.items.addAll(response.getItems());
						activity.adapter.notifyDataSetChanged();
						activity.isLoaded = true;
					}
					activity.setViewState(2);
				} else if (response.getCount() == 0) {
					activity.items.clear();
					activity.adapter.notifyDataSetChanged();
					activity.isLoaded = true;
					activity.setViewState(3);
					activity.showStatus(2, "没有资产交易" ,"您未出售过资产，点击屏幕右上角出售" );
				}
			} else {
				// Both refresh and load-more show the error view here; only load-more steps
				// pageIndex back.
				activity.setViewState(3);
				activity.showStatus(2, activity.getResources().getString(R.string.retry_on_net_error), response.getError());
				if (!refresh)
					activity.pageIndex--;
			}
		} else {
			activity.setViewState(3);
			if (!refresh)
				activity.pageIndex--;
		}
		if (activity.isRefreshing) {
			activity.isRefreshing = false;
		}
		// Reached in every branch after the finishing check, so the pull indicator always stops.
		activity.listView.onRefreshComplete();
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
	
	@Override
	protected void onPostExecute(Object response) {
		handleResult((BadCaseList) response);
	}

}
