/*
 * Loads one page of the user's questions in the background and merges it into the fragment: a
 * refresh replaces questions, and a pull-up appends to them. A failed request goes to the
 * fragment's handler as message 0 for a refresh (error state) or -2 for a pull-up (error shown in
 * place), and the task then receives null. handleResult also sets the app-ready flag that gates
 * edit mode, marks the list as loaded and ends the pull-to-refresh animation.
 */
package com.solnovo.app.consult;

import android.os.AsyncTask;
import android.os.Message;
import android.widget.Toast;

import com.solnovo.app.ApiException;
import com.solnovo.app.R;
import com.solnovo.app.model.ParamNames;
import com.solnovo.app.model.ReplyListResponse;
import com.solnovo.app.net.ApiClient;

/**
 * The page counter moves in the constructor, before the request runs; a failed pull-up moves
 * pageNumber back.
 */
class QueryTask extends AsyncTask<ParamNames, Void, ReplyListResponse> {

	final QuestionListFragment f;

	private boolean isRefresh;

	public QueryTask(QuestionListFragment f, boolean isRefresh) {
		this.f = f;
		this.isRefresh = isRefresh;
		if (this.isRefresh) {
			f.pageNumber = 1;
		} else {
			f.pageNumber = f.pageNumber + 1;
		}
	}

	protected ReplyListResponse fetchList(ParamNames... params) {
		try {
			// The page number set by the constructor is written into the shared parameter map just
			// before the request, so page 1 is sent for a refresh and the next page for a pull-up.
			params[0].getParams().put("page", f.pageNumber);
			return ReplyListResponse.parseReplyList(ApiClient.getWithMap(f.getActivity(),
					"https://www.legal-qa.example/api/ask.html", true, params[0].getParams()));
					
		} catch (ApiException e) {
			Message message = f.handler.obtainMessage();

			if (this.isRefresh)
				message.what = 0;
			else {
				message.what = -2;
			}

			message.obj = e;
			f.handler.sendMessage(message);
		}
		return null;
	}

	protected void handleResult(ReplyListResponse result) {
		super.onPostExecute(result);
		if ((f.getActivity() == null) || (f.getActivity().isFinishing())) {
			return;
		}
		if (result != null) {
			if (result.isSuccess()) {
				f.pendingQuestions = result.getItems();
				f.hasData = true;
				// Pages hold 10 items, so this branch means nothing is left to show. A pull-up
				// with pageNumber 3 and count 20 gives 20 >= 20 and only toasts, while a refresh
				// (pageNumber 1) lands here only when count is 0 or less and shows the empty
				// state.
				if ((f.pageNumber - 1) * 10 >= result.getCount()) {
					if (this.isRefresh) {
						f.questions.clear();
						f.showState(3);
						f.showStatus(2,
								"没有咨询问答", "您还没有相关咨询问答");
						f.appContext.setAppReady(false);
						f.hasLoaded = true;
						f.questionAdapter = new QuestionAdapter(f,
								f.pendingQuestions);
						f.questionAdapter.notifyDataSetChanged();
					} else {

						Toast.makeText(f.getActivity(),
								f.getResources().getString(
										R.string.message_list_has_all_msg),
								Toast.LENGTH_SHORT).show();
					}
				} else if (result.getItems() == null) {

					if (this.isRefresh) {
						f.showState(3);
					}

					f.appContext.setAppReady(false);

				} else if ((result.getItems() != null)
						&& (result.getItems().size() > 0)) {
					// A refresh replaces the list and posts message 1 so that the handler attaches
					// the new adapter; a pull-up appends and sets the adapter directly.
					if (this.isRefresh) {
						f.questions.clear();
						f.questions.addAll(result.getItems());
						f.questionAdapter = new QuestionAdapter(f,
								result.getItems());
						f.questionAdapter.notifyDataSetChanged();
						f.appContext.setAppReady(true);
						Message message = f.handler.obtainMessage();
						message.what = 1;
						f.handler.sendMessage(message);
					} else {
						// The page is added to questions, and a new adapter over all of them is set.
						f.questions.addAll(result.getItems());
						f.questionAdapter = new QuestionAdapter(f,
								f.questions);
						f.listView.setAdapter(f.questionAdapter);
						f.appContext.setAppReady(true);
					}
					f.appContext.setAppReady(true);
					f.hasLoaded = true;
					f.showState(2);
				} else if (result.getCount() == 0) {
					f.questions.clear();
					f.questionAdapter.notifyDataSetChanged();
					f.appContext.setAppReady(false);
					f.hasLoaded = true;
					if (this.isRefresh) {
						f.showState(3);
						f.showStatus(2, "没有咨询问答",
								"您还没有相关咨询问答");
					}
				}
			} else {
				// A response whose success flag is false is handled like a failed request: a
				// refresh shows the error state, and a pull-up moves pageNumber back so the same
				// page is asked for next time.
				f.appContext.setAppReady(false);
				if (this.isRefresh)
					f.showState(3);
				else
					f.pageNumber -= 1;
			}
		} else {
			f.appContext.setAppReady(false);
			if (this.isRefresh) {
				f.showState(3);
			} else {
				f.pageNumber -= 1;
			}
		}
		if (f.firstLoad) {
			f.firstLoad = false;
		}
		f.listView.onRefreshComplete();
	}

	@Override
	protected ReplyListResponse doInBackground(ParamNames... params) {
		return fetchList(params);
	}

	@Override
	protected void onPostExecute(ReplyListResponse result) {
		handleResult(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
}
