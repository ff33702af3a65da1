/*
 * Loads one page of case results for the search screen and merges them into the activity's case
 * list. requestPage runs on the background thread, moves the shared pageNo forward or resets it to
 * 1, and sends the keyword search. showResult runs on the UI thread, parses the reply, and updates
 * the items, the adapter and the view state. Request and parse errors are posted to the activity's
 * handler as message -1.
 */
package com.solnovo.app.ui;

import android.os.AsyncTask;
import android.os.Message;

import com.solnovo.app.ApiException;
import com.solnovo.app.R;
import com.solnovo.app.model.CaseList;
import com.solnovo.app.net.ApiClient;

import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class EntrustListTask extends AsyncTask<String, Void, String> {

    final MyhomePageSearchActivity activity;

    /**
     * True reloads from page 1 and replaces the list; false fetches the next page and appends it.
     */
    private boolean firstPage;

    public EntrustListTask(MyhomePageSearchActivity activity,
            boolean firstPage) {
        this.activity = activity;
        this.firstPage = firstPage;
    }

    @Override
    protected String doInBackground(String... params) {
        return requestPage(params);
    }

    @Override
    protected void onPostExecute(String result) {
        showResult(result);
    }

    protected String requestPage(String... params) {

        // pageNo is moved before the request so that the page pair below carries the new value;
        // showResult steps it back if a next-page fetch fails.
        if (firstPage) {
            activity.pageNo = 1;
        } else {
            activity.pageNo++;
        }
        String result = null;
        NameValuePair apiVal = new BasicNameValuePair("act",
                activity.caseApi);
        NameValuePair favVal = new BasicNameValuePair("gfd",
                activity.caseListType);
        NameValuePair pageVal = new BasicNameValuePair("page",
                String.valueOf(activity.pageNo));
        // The search keyword is sent under the activity's session key name, and pkey is formatted
        // into the query string.
        NameValuePair searchVal = new BasicNameValuePair(
                activity.sessionKeyName, activity.keyword);
        try {
            result = ApiClient.getWithPairs(activity.getApplicationContext(),
                    String.format("https://www.lawportal.example/api/weituo.html?pkey=%s",
                            activity.pkey), false,
                    apiVal, favVal, pageVal, searchVal);
        } catch (ApiException e) {
            // On a request error the exception goes to the handler and null is returned, which
            // showResult treats as a failed load.
            Message message = new Message();
            message.what = -1;
            message.obj = e;
            activity.handler.sendMessage(message);
        }
        return result;
    }

    protected void showResult(String result) {
        // When the activity is finishing, every UI step is skipped, including completing the
        // refresh.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (result != null) {
            CaseList caseList = null;
            try {
                // If parsing throws, caseList stays null, so only the error message and the
                // refresh completion below take effect.
                caseList = CaseList.fromJson(result);
            } catch (ApiException e) {
                Message message = new Message();
                message.what = -1;
                message.obj = e;
                activity.handler.sendMessage(message);
            }

            if (caseList != null) {
                if (caseList.getSuccess()) {
                    int totalCount = caseList.getCount();
                    List items = caseList.getItems();
                    // Pages hold ten items here, so page n starts at offset (n-1)*10. For example,
                    // with 25 results page 3 starts at 20 and is shown, while page 4 starts at 30
                    // and counts as past the end.
                    if ((activity.pageNo - 1) * 10 >= totalCount) {
                        // 定义偏移量大于总数则不索引
                        if (firstPage) {
                            // A first page past the end clears the old list and shows status
                            // preset 2. A later page only shows the end-of-list toast and leaves
                            // pageNo advanced.
                            activity.caseItems.clear();
                            activity.caseAdapter.notifyDataSetChanged();
                            activity
                                    .setViewState(0);
                            activity
                                    .showStatusPreset(2);
                            activity.hasSearched = true;
                        } else {
                            activity.showToast(activity.getResources()
                                    .getString(R.string.end_of_list));
                        }
                    } else {
                        // 解析失败
                        if (items == null) {
                            activity
                                    .setViewState(0);
                        } else if (items != null && items.size() > 0) {
                            // A first page replaces the list and a later page appends to it; both
                            // set view state 5 and mark the search as done.
                            if (firstPage) {
                                activity.caseItems.clear();
                                activity.caseItems.addAll(items);
                                activity.caseAdapter.notifyDataSetChanged();
                            } else {
                                activity.caseItems.addAll(items);
                                activity.caseAdapter.notifyDataSetChanged();
                            }
                            activity
                                    .setViewState(5);
                            activity.hasSearched = true;
                        } else if (items.size() == 0) {
                            // A list that is present but empty, with the offset in range, also
                            // clears the list and shows status preset 2.
                            activity.caseItems.clear();
                            activity.caseAdapter.notifyDataSetChanged();
                            activity
                                    .setViewState(0);
                            activity
                                    .showStatusPreset(2);
                            activity.hasSearched = true;
                        } else {
                            activity
                                    .setViewState(0);
                        }
                    }
                } else {
                    // An unsuccessful reply shows status preset 3 and steps pageNo back, so the
                    // next request asks for the same page again.
                    activity
                            .setViewState(0);
                    activity
                            .showStatusPreset(3);
                    if (!firstPage)
                        activity.pageNo--;
                }
            }
        } else {
            // A null result means the request failed and the error was already sent to the
            // handler; a next-page fetch gives its page number back.
            activity.setViewState(0);
            if (!firstPage)
                activity.pageNo--;
        }
        // Reached on every path after the finishing check, so the pull-to-refresh indicator stops
        // whatever the outcome.
        activity.caseListView.onRefreshComplete();
        super.onPostExecute(result);
    }
}
