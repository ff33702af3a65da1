/*
 * Loads one page of users for LawyerMapFragment, with up to two optional filters, and merges it
 * into the fragment's list. The constructor moves the shared page counter first: it resets to 1 on
 * refresh and otherwise adds 1. doInBackground requests that page, and onPostExecute parses it,
 * updates items, the adapter and the status view, and ends the pull-to-refresh. Failures go to the
 * handler as -1 for a refresh and -2 for a load-more.
 */
package com.solnovo.app.consult;

import android.os.AsyncTask;
import android.os.Message;
import android.widget.Toast;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import com.solnovo.app.ApiException;
import com.solnovo.app.R;
import com.solnovo.app.data.UserListParser;
import com.solnovo.app.net.ApiClient;

public class UserListTask extends AsyncTask<String, Void, String> {
	final LawyerMapFragment owner;
	private boolean isRefresh;

	public UserListTask(LawyerMapFragment owner, boolean isRefresh) {
		this.owner = owner;
		this.isRefresh = isRefresh;
		// The page is set here, before execution, so requestUserList sends the new number.
		if (isRefresh) {
			owner.page = 1;
		} else {
			owner.page++;
		}
	}

	protected String requestUserList(String... params) {
		String responder = null;
		BasicNameValuePair action = new BasicNameValuePair("act", owner.action);
		BasicNameValuePair gfd = new BasicNameValuePair("gfd", owner.gfdParam);
		BasicNameValuePair page = new BasicNameValuePair("page",
				String.valueOf(owner.page));

		try {
			BasicNameValuePair filterItem1 = null;
			BasicNameValuePair filterItem2 = null;

			// An empty filter value leaves its pair null in the request array.
			if (!owner.filterValue1.equals("")) {
				filterItem1 = new BasicNameValuePair(owner.filterKey1,
						owner.filterValue1);
			}

			if (!owner.filterValue2.equals("")) {
				filterItem2 = new BasicNameValuePair(owner.filterKey2,
						owner.filterValue2);
			}

			responder = ApiClient
					.getWithPairs(owner.getActivity(),
							String.format("https://www.lawservice.example/api/user.html?pkey=%s", owner.pkey),
							true, new NameValuePair[] { action, gfd, page,
							filterItem1, filterItem2 });
		} catch (ApiException e) {
			Message msg = new Message();
			if (isRefresh) {
				msg.what = -1;
			} else {
				msg.what = -2;
			}
			msg.obj = e;
			owner.handler.sendMessage(msg);
		}

		return responder;
	}

	protected void showUserList(String result) {
		if (owner.getActivity() == null || owner.getActivity().isFinishing()) {
			return;
		}

		if (result == null) {
			if (isRefresh) {
				owner.showState(3);
			} else {
				// A failed load-more puts the page counter back, so the next pull retries the same
				// page.
				owner.page--;
			}
		} else {
			ArrayList items = null;
			try {
				items = UserListParser.parseUserList(result);
			} catch (ApiException e) {
				Message msg = new Message();
				if (isRefresh) {
					msg.what = -1;
				} else {
					msg.what = -2;
					owner.page--;
				}
				msg.obj = e;
				owner.handler.sendMessage(msg);
			}

			int totalCount = UserListParser.getTotalCount();

			// 10 items per page
			if ((owner.page - 1) * 10 >= totalCount) {
				if (isRefresh) {
					owner.items.clear();
					owner.adapter.notifyDataSetChanged();
					owner.loaded = true;
					if (isRefresh) {
						owner.showState(3);
						owner.showStatusText(2);
					}
				} else {
					Toast.makeText(
							owner.getActivity(),
							owner.getActivity().getResources()
									.getString(R.string.msg_no_more_data),
							Toast.LENGTH_SHORT).show();
				}

			} else {
				if (items == null) {
					if (isRefresh) {
						owner.showState(3);
					}

				} else {
					// A refresh replaces the list and a load-more appends to it; either way the
					// content state is shown.
					if (items != null && items.size() > 0) {
						if (isRefresh) {
							owner.items.clear();
							owner.items.addAll(items);
							owner.adapter.notifyDataSetChanged();
							owner.loaded = true;
						} else {
							owner.items.addAll(items);
							owner.adapter.notifyDataSetChanged();
							owner.loaded = true;
						}
						owner.showState(2);
					} else if (items.size() == 0) {
						owner.items.clear();
						owner.adapter.notifyDataSetChanged();
						owner.loaded = true;
						if (isRefresh) {
							owner.showState(3);
							owner.showStatusText(2);
						}
					} else {
						if (isRefresh) {
							owner.showState(3);
						}
					}
				}
			}
		}

		// Runs after both the null and non-null result branches, so the pull indicator stops after
		// each load.
		owner.pullToRefreshView.onRefreshComplete();

		if (owner.refreshing) {
			owner.refreshing = false;
		}

		super.onPostExecute(result);
	}

	@Override
	protected String doInBackground(String... params) {
		return requestUserList(params);
	}

	@Override
	protected void onPostExecute(String result) {
		showUserList(result);
	}
}
