/*
 * Loads a page of consult questions in the background and rebuilds the consult list from it on the
 * main thread. The constructor sets or advances the fragment's page counter. loadQuestions puts
 * that page into the parameter map and calls the list endpoint. handleResult swaps in a new
 * adapter and updates cachedItems, the app-ready flag and the state views. API failures go to the
 * fragment's handler as message what 0 for a first page and -2 for later pages, and the task then
 * returns null.
 */
package com.solnovo.app.consult;

import android.os.AsyncTask;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.solnovo.app.ApiException;
import com.solnovo.app.R;
import com.solnovo.app.model.ParamNames;
import com.solnovo.app.model.ReplyListResponse;
import com.solnovo.app.net.ApiClient;

class QuestionListTask extends AsyncTask<ParamNames, Integer, ReplyListResponse> {

    final ConsultListFragment fragment;
    private boolean firstPage;

    /**
     * The page counter changes when the task is built, not when it runs. A task that is built but
     * never executed still moves the page; a failed load moves it back.
     */
    public QuestionListTask(ConsultListFragment fragment, boolean firstPage) {
        this.fragment = fragment;
        this.firstPage = firstPage;
        if (firstPage)
            fragment.page = 1;
        else
            fragment.page++;
	}

    protected ReplyListResponse
    loadQuestions(ParamNames... params) {
        ReplyListResponse response = null;
        try {
            // The page number is put into the map from params[0], so execute must be given at
            // least one ParamNames.
            params[0].getParams().put("page", fragment.page);
            response = ReplyListResponse.parseReplyList(ApiClient.getWithMap(fragment.getActivity(), "https://www.legalapp.example/api/ask.html",true, params[0].getParams()));
        } catch (ApiException ex) {
            Message message = fragment.handler.obtainMessage();
            if (firstPage) {
                message.what = 0;
            } else {
                message.what = -2;
            }
            message.obj = ex;
            fragment.handler.sendMessage(message);
            return response;
        }
        return response;
    }

    protected void handleResult(ReplyListResponse replyListResponse) {
        super.onPostExecute(replyListResponse);
        // Nothing is updated once the fragment is detached or its activity is finishing.
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
            return;
        }
        if (replyListResponse != null) {
            Log.i("ZPH", "---->" + String.valueOf(replyListResponse.getItems()));
            if (replyListResponse.isSuccess()) {
                // fragment.items holds only this page. cachedItems is what the adapter counts and
                // draws.
                fragment.items = replyListResponse.getItems();
                Log.i("ZPH", "OnPostExecute list length is" + fragment.cachedItems.size());
                fragment.hasMore = true;
                // Past-the-end check that assumes 10 rows per page: page 2 with a count of 10
                // gives (2-1)*10 = 10 >= 10, so there is nothing more. On a first page this shows
                // the empty status.
                if ((fragment.page - 1) * 10 >= replyListResponse.getCount()) {
                    if (firstPage) {
                        fragment.cachedItems.clear();
                        fragment.adapter = new ConsultListAdapter(fragment, fragment.items);
                        fragment.adapter.notifyDataSetChanged();
                        fragment.appContext.setAppReady(false);
                        fragment.loading = true;
                        fragment.showState(3);
                        fragment.showStatus(2, "没有咨询问答",
                                "您还没有相关咨询问答");
                    } else {
                        Toast.makeText(
                                fragment.getActivity(),
                                fragment.getResources().getString(R.string.no_pull_to_refresh),
                                Toast.LENGTH_SHORT).show();
                    }
                } else if (replyListResponse.getItems() == null) {
                    fragment.appContext.setAppReady(false);
                    if (firstPage) {
                        fragment.showState(3);
                    }
                } else if (replyListResponse.getItems() != null && replyListResponse.getItems().size() > 0) {
                    // A first page does not set the new adapter on the list view here. Instead it
                    // posts message 1 to the fragment's handler, the same message
                    // ClearListReceiver sends.
                    if (firstPage) {
                        fragment.cachedItems.clear();
                        fragment.cachedItems.addAll(replyListResponse.getItems());
                        fragment.adapter = new ConsultListAdapter(fragment, replyListResponse.getItems());
                        fragment.adapter.notifyDataSetChanged();
                        fragment.loading = true;
                        fragment.appContext.setAppReady(true);
                        Message message = fragment.handler.obtainMessage();
                        message.what = 1;
                        fragment.handler.sendMessage(message);
                    } else {
                        // Items are appended to the cache, and a new adapter over all of them is set.
                        fragment.cachedItems.addAll(replyListResponse.getItems());
                        fragment.adapter = new ConsultListAdapter(fragment, fragment.cachedItems);
                        // The new adapter's maps start unchecked and hidden for every cached row,
                        // so selection state is not carried over after a page is appended.
                        fragment.listView.setAdapter(fragment.adapter);
                        fragment.appContext.setAppReady(true);
                        fragment.loading = true;
                    }
                    fragment.appContext.setAppReady(true);
                    fragment.showState(2);
                } else if (replyListResponse.getCount() == 0) {
                    fragment.cachedItems.clear();
                    fragment.adapter.notifyDataSetChanged();
                    fragment.appContext.setAppReady(false);
                    fragment.loading = true;
                    if (firstPage) {
                        fragment.showState(3);
                        fragment.showStatus(2, "没有咨询问答",
                                "您还没有相关咨询问答");
                    }
                } else {
                    // Reached when the page has no items but the count says more rows exist. The
                    // shown list is left as it is.
                    fragment.appContext.setAppReady(false);
                    if (firstPage) {
                        fragment.showState(3);
                    }
                }
            } else {
                // On an unsuccessful reply a first page shows the server's error text. A later
                // page undoes the constructor's increment, so the next pull-up asks for the same
                // page.
                fragment.appContext.setAppReady(false);
                if (firstPage) {
                    fragment.showState(3);
                    fragment.showStatus(2, fragment.getResources().getString(
                            R.string.reloadText), replyListResponse.getErrMsg());
                } else {
                    fragment.page--;
                }
            }
        } else {
            // A null response means the request failed and the handler was already sent a message.
            fragment.appContext.setAppReady(false);
            if (firstPage) {
                fragment.showState(3);
            } else {
                fragment.page--;
            }
        }
        // firstLoad is cleared after the first result of any kind, and the spinner is stopped on
        // every path past the detached check.
        if(fragment.firstLoad)
            fragment.firstLoad = false;
        fragment.listView.onRefreshComplete();
    }

    @Override
    protected ReplyListResponse doInBackground(ParamNames... params) {
        return loadQuestions(params);
    }

    @Override
    protected void onPostExecute(ReplyListResponse replyListResponse) {
        handleResult(replyListResponse);
    }

    @Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
}
