/*
 * Runs the delete request off the main thread and applies the result on it: onPreExecute shows the
 * fragment's progress dialog, doInBackground calls the delete endpoint with the prepared
 * parameters, and onPostExecute hides the dialog, leaves edit mode on success and reloads the
 * list. An ApiException is reported through the fragment's handler as message -2 and becomes a
 * null result, which shows the failure toast.
 */
package com.solnovo.app.consult;

import android.os.AsyncTask;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.solnovo.app.ApiException;
import com.solnovo.app.model.ParamNames;
import com.solnovo.app.model.StatusResponse;
import com.solnovo.app.net.ApiClient;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class DeleteTask extends AsyncTask<ParamNames, Void, StatusResponse> {

	final QuestionListFragment f;

	DeleteTask(QuestionListFragment f) {
		this.f = f;
	}

	protected StatusResponse requestDelete(
			ParamNames[] params) {
		try {
			return StatusResponse.parseStatus(ApiClient.getWithMap(f.getActivity(),
					"https://www.legal-qa.example/api/askdel.html", false, params[0].getParams()));
		} catch (ApiException e) {
			Message message = f.handler.obtainMessage();
			message.what = -2;
			message.obj = e;
			f.handler.sendMessage(message);
		}
		return null;
	}

	protected void handleDeleteResult(StatusResponse evaluateResult) {
		super.onPostExecute(evaluateResult);
		// Skips all UI work, including hiding the progress dialog, when the activity has gone or
		// is finishing, because the views and the dialog belong to that activity.
		if ((f.getActivity() == null) || (f.getActivity().isFinishing())) {
			return;
		}
		f.hideProgress();
		if (evaluateResult != null) {
			if (evaluateResult.getSuccess()) {
				Toast.makeText(f.getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
				f.questionAdapter.selectedIds.clear();

				f.editBar.setVisibility(View.INVISIBLE);
				f.selectAllBox.setChecked(false);
				f.editMode = false;
				for (int i = 0; i < f.questionAdapter.getCount(); i++) {
					f.questionAdapter.visibilityMap.put(i, View.GONE);
					f.questionAdapter.checkedMap.put(i, false);
				}
			}
			f.sendRefreshBroadcast();
			f.showState(1);
			// The mode is narrowed to pull-from-start so that setRefreshing starts the pull-down
			// refresh, which reloads page 1 through PullRefreshListener; BOTH is restored
			// afterwards so pull-up paging keeps working.
			f.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			f.listView.setRefreshing();
			f.listView.setMode(PullToRefreshBase.Mode.BOTH);
		} else {
			Toast.makeText(f.getActivity(), "删除失败", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected StatusResponse doInBackground(ParamNames... params) {
		return requestDelete(params);

	}

	@Override
	protected void onPostExecute(StatusResponse result) {
		handleDeleteResult(result);

	}

	@Override
	protected void onPreExecute() {
		f.showProgress();
		super.onPreExecute();
	}

}
