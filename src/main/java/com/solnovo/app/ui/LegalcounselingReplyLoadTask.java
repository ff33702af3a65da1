/*
 * Loads the next batch of replies when the detail list is pulled up. The background step calls
 * takeNextBatch with a random delay, and the UI step reads the returned string. A result of "no"
 * or null shows a no-data toast; otherwise the number after the first colon decides where the list
 * scrolls.
 */
package com.solnovo.app.ui;

import android.os.AsyncTask;
import android.util.Log;
import android.widget.ListView;

import com.solnovo.app.R;

import java.util.Random;

class LegalcounselingReplyLoadTask extends AsyncTask<Object, Integer, String> {
	final LegalcounselingDetailActivity activity;

	LegalcounselingReplyLoadTask(LegalcounselingDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	protected String doInBackground(Object... params) {
		String result = null;
		try {
			Random random = new Random();
			// nextInt(400) returns 0 to 399, so the delay passed is 200 to 599.
			int sleepInterval = random.nextInt(400) + 200;

			result = activity.takeNextBatch(false, sleepInterval);
		} catch (Exception e) {
			Log.v("loadLegalCaseReplayAsync", "error:" + e.getMessage());
		}

		return result;
	}

	@Override
	protected void onPostExecute(String result) {
		applyReplyPosition(result);
	}

	protected void applyReplyPosition(String result) {
		if (result != null) {
			try {
				String[] tmpArr = result.split(":");
				if (result.equals("no")) {
					activity.showToast(activity.getResources().getString(
							R.string.text_not_receive_data));
				} else {
					// For example, with 30 shown replies and a result whose second colon-separated
					// part is 10, the list selects row 20. A result with no colon throws, and the
					// exception is only logged.
					activity.replyAdapter.notifyDataSetChanged();
					((ListView) activity.listView.getRefreshableView())
							.setSelection(activity.shownReplies.size()
									- Integer.parseInt(tmpArr[1]));
				}
			} catch (Exception e) {
				Log.v("loadLegalCaseReplayAsync", "error:" + e.getMessage());
			}
		} else {
			activity.showToast(activity.getResources().getString(
					R.string.text_not_receive_data));
		}

		activity.listView.onRefreshComplete();
	}

}
