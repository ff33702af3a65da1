/*
 * Deletes questions in the background and, on success, leaves selection mode and reloads the
 * consult list. requestDelete calls the delete endpoint with the map from the first ParamNames
 * argument. An API failure goes to the fragment's handler as message what -2, and null is
 * returned. handleDeleteResult shows the server message, resets the adapter's selection state,
 * sends a refresh broadcast and starts a pull-down reload. An unsuccessful reply only shows its
 * error text.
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
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;

class DeleteQuestionTask extends
		AsyncTask<ParamNames, Integer, StatusResponse> {
    final ConsultListFragment fragment;

    DeleteQuestionTask(ConsultListFragment fragment) {
        this.fragment = fragment;
    }

	protected StatusResponse
    requestDelete(ParamNames... params) {
        StatusResponse response = null;
        try {
            // Only params[0] is read, so execute must be given at least one ParamNames.
            response = StatusResponse.parseStatus(ApiClient.getWithMap(fragment.getActivity(), "https://www.legalapp.example/api/askdel.html",
					false, params[0].getParams()));
        } catch (ApiException ex) {
            Message message = fragment.handler.obtainMessage();
            message.what = -2;
            message.obj = ex;
            fragment.handler.sendMessage(message);
            return response;
        }
        return response;
    }

    protected void handleDeleteResult(StatusResponse response) {
        super.onPostExecute(response);

        // A detached or finishing screen gets no update. A null response, meaning the request
        // failed, does nothing here because the handler was already sent a message.
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
            return;
        } else if (response != null) {
            if (response.getSuccess()) {
                Toast.makeText(fragment.getActivity(), response.getMsg(), Toast.LENGTH_SHORT).show();
                fragment.adapter.selectedIds.clear();
                fragment.selectBar.setVisibility(View.INVISIBLE);
                fragment.selectAllBox.setChecked(false);
                fragment.selectMode = false;
                // Every row is reset to hidden and unchecked, so the reloaded list starts outside
                // selection mode.
                for (int i = 0; i < fragment.adapter.getCount(); i++) {
                    fragment.adapter.checkBoxVisibility.put(i, View.GONE);
                    fragment.adapter.checkedStates.put(i, false);
                }
                fragment.sendRefreshBroadcast();
                fragment.showState(1);
                fragment.loading = false;
                fragment.listView.setMode(Mode.PULL_FROM_START);
                fragment.listView.setRefreshing();
                fragment.listView.setMode(Mode.BOTH);

            } else {
                Toast.makeText(fragment.getActivity(), response.getErr(), Toast.LENGTH_SHORT).show();
            }

        }
    }

    @Override
    protected StatusResponse doInBackground(ParamNames... params) {
        return requestDelete(params);
    }

    @Override
    protected void onPostExecute(StatusResponse status) {
        handleDeleteResult(status);
    }

    @Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
}
