/*
 * Loads one page of ten assets through AppContext, then merges it into the owner's list or reports
 * the failure.
 */
package com.solnovo.app.consult;

import android.os.AsyncTask;
import android.os.Message;
import android.widget.Toast;

import com.solnovo.app.ApiException;
import com.solnovo.app.R;
import com.solnovo.app.model.BadCaseList;
import com.solnovo.app.model.ParamNames;

import java.util.HashMap;

/**
 * 加载资产市场的一页(10条), 带上地区、类型、价格筛选
 */
class LoadListTask extends AsyncTask<String, Integer, BadCaseList> {
	private boolean firstPage;
	final MarketListFragment owner;

	LoadListTask(MarketListFragment owner, boolean firstPage) {
		this.owner = owner;
		this.firstPage = firstPage;
		// The page number moves here, on the calling thread, before the request runs: a first page
		// resets it to 1, and any other page adds one.
		if (firstPage)
			owner.pageIndex = 1;
		else
			owner.pageIndex++;
	}

	@Override
	protected BadCaseList doInBackground(String... params) {
		ParamNames paramNames = new ParamNames();
		HashMap<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("psize", "10");
		paramsMap.put("page", String.valueOf(owner.pageIndex));
		paramsMap.put("gfd", "5");
		// 空的筛选不发送
		if (!owner.areaCode.equals(""))
			paramsMap.put(paramNames.getAreaId(), owner.areaCode);
		if (!owner.typeCode.equals(""))
			paramsMap.put(paramNames.getKind(), owner.typeCode);
		if (!owner.priceCode.equals(""))
			paramsMap.put("order", owner.priceCode);
		paramNames.setParams(paramsMap);
		try {
			return owner.appContext.fetchAssetList(paramNames);
		} catch (ApiException e) {
			Message message = new Message();
			// A failed first page is sent as -1 and a failed later page as -2, so the handler can
			// tell them apart; null is then returned.
			message.what = firstPage ? -1 : -2;
			message.obj = e;
			owner.handler.sendMessage(message);
		}
		return null;
	}

	@Override
	protected void onPostExecute(BadCaseList list) {
		if (owner.getActivity() == null || owner.getActivity().isFinishing())
			return;
		if (list != null && list.isSuccess()) {
			// A page has data only if earlier pages have not already covered count. Page 3 with 25
			// results gives 20 < 25 and appends; with 20 results, 20 >= 20 means there is nothing
			// more. On page 1, a count of 0 gives 0 >= 0 and the empty status.
			if ((owner.pageIndex - 1) * 10 >= list.getCount()) {
				if (firstPage) {
					owner.items.clear();
					owner.listAdapter.notifyDataSetChanged();
					owner.dataLoaded = true;
					owner.showState(3);
					owner.showStatusText(2);
				} else {
					Toast.makeText(owner.getActivity(), R.string.no_pull_to_refresh, Toast.LENGTH_SHORT).show();
				}
			} else {
				if (firstPage)
					owner.items.clear();
				owner.items.addAll(list.getItems());
				owner.listAdapter.notifyDataSetChanged();
				owner.dataLoaded = true;
				owner.showState(2);
			}
		} else if (firstPage) {
			owner.showState(3);
			if (list != null)
				owner.showStatus(2, owner.getString(R.string.error_tip), list.getError());
		} else {
			// A failed later page rolls the number back, so the next pull-up asks for the same
			// page again.
			owner.pageIndex--;
		}
		owner.dataReady = false;
		owner.listView.onRefreshComplete();
	}
}
