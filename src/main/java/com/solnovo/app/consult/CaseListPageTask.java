/*
 * Loads one page of cases in the background and merges it into the owning fragment's list on the
 * main thread. The constructor sets or advances the fragment's shared page counter. requestPage
 * builds the query from that page and the fragment's city and law-area filters. handlePage then
 * updates the items, adapter and view state from the reply. Request failures go to the fragment's
 * UI handler instead of being thrown, as message what -1 for a first page and -2 otherwise.
 */
package com.solnovo.app.consult;

import android.os.AsyncTask;
import android.os.Message;
import android.widget.Toast;

import com.solnovo.app.ApiException;
import com.solnovo.app.R;
import com.solnovo.app.model.CaseList;
import com.solnovo.app.model.ParamNames;

import java.util.HashMap;

class CaseListPageTask extends AsyncTask<String, Integer, CaseList> {
    /**
     * Decides whether a reply replaces or extends the list, and whether a failure resets the view
     * or rolls the page counter back.
     */
    private boolean firstPage;
	final LatestCaseFragment owner;

    /**
     * The page counter moves when the task is built, so each construction counts as one request;
     * a failed load moves it back.
     */
    public CaseListPageTask(LatestCaseFragment owner, boolean firstPage) {
        this.owner = owner;
        this.firstPage = firstPage;
		if (this.firstPage)
			owner.page = 1;
		else
			owner.page++;
	}

    protected CaseList requestPage(String... params) {
        CaseList caseList = null;
        ParamNames paramNames = new ParamNames();
		HashMap<String, String> paramsMap = new HashMap<String, String>();
        // Page size is fixed at 10, and handlePage's past-the-end check relies on that number.
        paramsMap.put("psize", "10");
        paramsMap.put("page", String.valueOf(owner.page));
        // A null or empty filter is left out of the query instead of being sent as an empty value.
        if (owner.city != null && !owner.city.equals("")) {
            paramsMap.put("city", owner.city);
        }
        if (owner.lawArea != null && !owner.lawArea.equals("")) {
            paramsMap.put("lingyu", owner.lawArea);
        }
        paramsMap.put("gfd", "5");

		paramNames.setParams(paramsMap);
		try {
            caseList = owner.appContext.fetchCaseList(paramNames);
		} catch (ApiException e) {
			// After a failure null is still returned, so handlePage runs too and takes its null
			// branch.
			Message message = new Message();
			if (this.firstPage)
				message.what = -1;
			else
				message.what = -2;
			message.obj = e;
            owner.uiHandler.sendMessage(message);
		}
		return caseList;
	}

    protected void handlePage(CaseList caseList) {
        // Nothing is touched once the fragment is detached or its activity is finishing, so a late
        // reply cannot update a screen that is gone.
        if (owner.getActivity() != null && !owner.getActivity().isFinishing()) {
			if (caseList != null) {
				if (caseList.getSuccess()) {
                    // Past-the-end check: with page 3 and a count of 20, (3-1)*10 = 20 >= 20, so
                    // page 3 has no rows. On a first page this means the list is empty.
                    if ((owner.page - 1) * 10 >= caseList.getCount()) {
						if (this.firstPage) {
                            owner.items.clear();
                            owner.adapter.notifyDataSetChanged();
                            owner.refreshed = true;
                            owner.showState(3);
                            owner.showStatusText(2);
						} else {
							Toast.makeText(
                                    owner.getActivity(),
                                    owner.getActivity().getResources().getString(R.string.no_pull_to_refresh),
									Toast.LENGTH_SHORT).show();
						}
					} else if (caseList.getItems() == null) {
						if (this.firstPage)
                            owner.showState(3);

					} else if (caseList.getItems() != null
							&& caseList.getItems().size() > 0) {
						// A first page replaces the shown items, and a later page appends to them.
						if (this.firstPage) {
                            owner.items.clear();
                            owner.items.addAll(caseList.getItems());
                            owner.adapter.notifyDataSetChanged();
                            owner.refreshed = true;
						} else {
                            owner.items.addAll(caseList.getItems());
                            owner.adapter.notifyDataSetChanged();
                            owner.refreshed = true;
						}
                        owner.showState(2);
					} else {
						// An empty page clears the list even when it is not the first page.
						if (caseList.getItems().size() == 0) {
                            owner.items.clear();
                            owner.adapter.notifyDataSetChanged();
                            owner.refreshed = true;
							if (this.firstPage) {
                                owner.showState(3);
                                owner.showStatusText(2);
							}
						} else {
							if (this.firstPage)
                                owner.showState(3);
						}
					}
				} else {
					// On an unsuccessful reply a later page undoes the constructor's increment, so
					// the next pull-up asks for the same page again.
					if (this.firstPage)
                        owner.showState(3);
					else
						owner.page--;
				}

			} else {
				if (this.firstPage)
                    owner.showState(3);
				else
					owner.page--;
			}
            if (owner.loaded)
                owner.loaded = false;
            // The pull-to-refresh spinner is stopped on every path that gets past the detached
            // check.
            owner.listView.onRefreshComplete();
			super.onPostExecute(caseList);
		}
	}

	@Override
	protected CaseList doInBackground(String... params) {
		return requestPage(params);
	}

	@Override
	protected void onPostExecute(CaseList list) {
		handlePage(list);
	}
}
