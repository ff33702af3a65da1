/*
 * Loads one page of public questions for LegalCounselingMoreCounselingActivity and merges it into
 * that activity's list. The constructor moves pageIndex before any request is made. doInBackground
 * sends the list request with the page number and an optional category. onPostExecute parses the
 * reply, undoes the page step on failure and picks the view state. A null network result and a
 * parse failure both count as failure, but they select different status presets.
 */
package com.solnovo.app.ui;

import android.os.AsyncTask;

import com.solnovo.app.ApiException;
import com.solnovo.app.R;
import com.solnovo.app.data.QuestionListParser;
import com.solnovo.app.net.ApiClient;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 加载一页公开咨询(按选中的分类), 每页10条
 */
class MoreCounselingLoadTask extends AsyncTask<Void, Void, String> {
	final LegalCounselingMoreCounselingActivity activity;
	private boolean refresh;

	MoreCounselingLoadTask(LegalCounselingMoreCounselingActivity activity, boolean refresh) {
		this.activity = activity;
		this.refresh = refresh;
		// This runs on the caller's thread before execute. From page 2, a load-more request asks
		// for page 3, while a refresh always resets to 1.
		activity.pageIndex = refresh ? 1 : activity.pageIndex + 1;
	}

	@Override
	protected String doInBackground(Void... params) {
		// Stays null when no category is selected. The null is still passed as the last pair.
		NameValuePair kclass = null;
		if (activity.selectedClassId != null && !activity.selectedClassId.equals("")) {
			kclass = new BasicNameValuePair("KClassID", activity.selectedClassId);
		}
		try {
			return ApiClient.getWithPairs(activity, String.format("https://www.lawportal.example/api/ask.html?pkey=%s",
					activity.appKey), false, new BasicNameValuePair("act", "glist"), new BasicNameValuePair("gfd", "7"),
					new BasicNameValuePair("page", String.valueOf(activity.pageIndex)), kclass);
		} catch (ApiException e) {
			// A request failure becomes null so that onPostExecute can tell it apart from a reply
			// that fails to parse.
			return null;
		}
	}

	@Override
	protected void onPostExecute(String result) {
		// Skips all UI updates once the activity is closing.
		if (activity.isFinishing()) {
			return;
		}
		activity.listView.onRefreshComplete();
		ArrayList items = null;
		try {
			items = result == null ? null : QuestionListParser.parseQuestionList(result);
		} catch (ApiException e) {
		}
		// On failure a load-more request steps pageIndex back, so the next pull-up asks for the
		// same page again. Preset 3 is used for a request failure and preset 0 for a parse
		// failure.
		if (items == null) {
			// A refresh already reset the page to 1, so only load-more requests undo their step.
			if (!refresh)
				activity.pageIndex--;
			activity.setViewState(3);
			activity.showStatusPreset(result == null ? 3 : 0);
			return;
		}
		// A refresh replaces the list. A load-more request that returns no items only shows the
		// "no more" toast and keeps the existing items.
		if (refresh) {
			activity.questions.clear();
		} else if (items.size() == 0) {
			activity.showToast(activity.getString(R.string.legalcounseling_counseling_no_more));
		}
		activity.questions.addAll(items);
		activity.adapter.notifyDataSetChanged();
		// Shows status preset 2 whenever the merged list is empty, which includes a refresh that
		// returns nothing.
		if (activity.questions.size() == 0) {
			activity.setViewState(3);
			activity.showStatusPreset(2);
		} else {
			activity.setViewState(2);
		}
	}
}
