/*
 * Loads one page of legal question results for the search screen and merges them into the
 * activity's consult list. requestPage runs on the background thread, advances the shared pageNo
 * or resets it to 1, and sends the keyword search. showResult runs on the UI thread, logs and
 * parses the reply, and updates the items, the adapter and the view state. Errors go to the
 * activity's handler as message -1.
 */
package com.solnovo.app.ui;

import android.os.AsyncTask;
import android.os.Message;
import android.util.Log;

import com.solnovo.app.ApiException;
import com.solnovo.app.R;
import com.solnovo.app.data.QuestionListParser;
import com.solnovo.app.net.ApiClient;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class LegalQuestionListTask extends AsyncTask<String, Void, String> {

    final MyhomePageSearchActivity activity;

    /**
     * True reloads from page 1 and replaces the list; false fetches the next page and appends it.
     */
    private boolean firstPage;

    public LegalQuestionListTask(MyhomePageSearchActivity activity,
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

        // pageNo changes before the request so the page pair uses the new value; a failed
        // next-page fetch steps it back in showResult.
        if (firstPage) {
            activity.pageNo = 1;
        } else {
            activity.pageNo++;
        }
        String result = null;
        NameValuePair apiVal = new BasicNameValuePair("act",
                activity.consultApi);
        NameValuePair favVal = new BasicNameValuePair("gfd",
                activity.consultListType);
        NameValuePair pageVal = new BasicNameValuePair("page",
                String.valueOf(activity.pageNo));
        // The keyword is sent under the activity's session key name, and pkey goes into the query
        // string.
        NameValuePair searchVal = new BasicNameValuePair(
                activity.sessionKeyName, activity.keyword);
        try {
            result = ApiClient.getWithPairs(
                    activity.getApplicationContext(),
                    String.format("https://www.lawportal.example/api/ask.html?pkey=%s",
                            activity.pkey), false, apiVal, favVal,
                    pageVal, searchVal);
        } catch (ApiException e) {
            // On a request error the exception goes to the handler and null is returned, which
            // counts as a failed load.
            Message message = new Message();
            message.what = -1;
            message.obj = e;
            activity.handler.sendMessage(message);
        }
        return result;
    }

    protected void showResult(String result) {
        // When the activity is finishing, no UI step runs, and that includes completing the
        // refresh.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (result != null) {
            // The whole raw reply is written to the verbose log.
            Log.v("SearchLegalCounselingAsync", "result:" + result);
            ArrayList items = null;
            try {
                // If parsing throws, items stays null, yet the offset check below still runs
                // against the parser's total.
                items = QuestionListParser.parseQuestionList(result);
            } catch (ApiException e) {
                Message message = new Message();
                message.what = -1;
                message.obj = e;
                activity.handler.sendMessage(message);
            }
            // The total comes from a static getter on the parser, not from the parsed list.
            int totalCount = QuestionListParser.getTotalCount();
            // Ten items per page are assumed. For example, with 25 results page 3 starts at offset
            // 20 and is shown, while page 4 starts at offset 30 and is treated as past the end.
            if ((activity.pageNo - 1) * 10 >= totalCount) {
                // 定义偏移量大于总数则不索引
                if (firstPage) {
                    // A first page past the end clears the list and shows status preset 2. A later
                    // page only shows the end-of-list toast and keeps pageNo advanced.
                    activity.consultItems.clear();
                    activity.consultAdapter.notifyDataSetChanged();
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
                    // A first page replaces the list and a later page appends to it; both set view
                    // state 4 and mark the search as done.
                    if (firstPage) {
                        activity.consultItems.clear();
                        activity.consultItems.addAll(items);
                        activity.consultAdapter.notifyDataSetChanged();
                    } else {
                        activity.consultItems.addAll(items);
                        activity.consultAdapter.notifyDataSetChanged();
                    }
                    activity
                            .setViewState(4);
                    activity.hasSearched = true;
                } else if (items.size() == 0) {
                    // An empty but present list, with the offset in range, clears the list and
                    // shows status preset 2.
                    activity.consultItems.clear();
                    activity.consultAdapter.notifyDataSetChanged();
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
            // A null result is a failed request; a next-page fetch gives its page number back so a
            // retry asks for the same page.
            activity.setViewState(0);
            if (!firstPage)
                activity.pageNo--;
        }
        // Runs on every path after the finishing check, so the refresh indicator always stops.
        activity.consultListView.onRefreshComplete();
        super.onPostExecute(result);
    }
}
