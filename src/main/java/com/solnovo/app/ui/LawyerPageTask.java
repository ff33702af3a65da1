/*
 * Fetches one page of the lawyer list for LegalcounselingSelectOnlinelawyer and shows it in the
 * activity's pull-to-refresh list. The constructor sets the shared pageIndex to 1 on refresh and
 * adds one otherwise. doInBackground builds query pairs from the activity's action, type, page,
 * city and law field, and returns the raw response text. onPostExecute parses that text with
 * UserListParser, updates the lawyers list and adapter, and picks a view state. Errors from the
 * request or the parse are posted to the activity's handler as what -1 messages.
 */
package com.solnovo.app.ui;

import android.os.AsyncTask;
import android.os.Message;

import com.solnovo.app.ApiException;
import com.solnovo.app.R;
import com.solnovo.app.data.UserListParser;
import com.solnovo.app.net.ApiClient;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class LawyerPageTask 
		extends 
			AsyncTask<String, Void, String>{
	
	final LegalcounselingSelectOnlinelawyer activity;
	
	private boolean refresh = false;
	
	public LawyerPageTask(LegalcounselingSelectOnlinelawyer activity,boolean refresh) {
		this.activity = activity;
		this.refresh = refresh;
		if (this.refresh) {
			activity.pageIndex = 1;
		}else{
			activity.pageIndex += 1;
		}
	}
	
	/**
	 * Returns null when the request throws; showLawyerPage treats null as a failed load.
	 */
	protected String requestLawyerPage(String... arg0){
		String data = null;
		NameValuePair action = new BasicNameValuePair("act", activity.listAction);
		NameValuePair type = new BasicNameValuePair("gfd", activity.listType);
		NameValuePair page = new BasicNameValuePair("page", String.valueOf(activity.pageIndex));
		try {
			// An empty city or law-field selection leaves that pair null in the array sent below.
			NameValuePair city = null;
			if (!activity.selectedCity.equals("")) {
				city = new BasicNameValuePair(activity.cityKey, activity.selectedCity);
			}
			
			NameValuePair lawField = null;
			if (!activity.selectedLawField.equals("")) {
				lawField = new BasicNameValuePair(activity.lawFieldKey, activity.selectedLawField);
			}
			data = ApiClient.getWithPairs(activity, String.format("https://www.lawapp.example/api/user.html?pkey=%s", activity.appKey),true,new NameValuePair[]{action,type,page,city,lawField});
		} catch (ApiException e) {
			Message msg = new Message();
			msg.what = -1;
			msg.obj = e;
			activity.handler.sendMessage(msg);
		}
		return data;
	};
	
	protected void showLawyerPage(String data){
		if (activity == null || activity.isFinishing()) {
			return;
		}
		// A failed request shows state 3, and a failed next-page load steps pageIndex back so the
		// same page is requested again.
		if (data == null) {
			activity.setViewState(3);
			if (!refresh)
				activity.pageIndex--;
		}else{
			ArrayList result = null;
			try {
				result = UserListParser.parseUserList(data);
			} catch (ApiException e) {
				Message msg = new Message();
				msg.what = -1;
				msg.obj = e;
				activity.handler.sendMessage(msg);
			}
			// The total is read from UserListParser after the parse call above.
			int totalCount = UserListParser.getTotalCount();
			// Pages hold ten rows. Example: a total of 15 on pageIndex 3 gives 20 >= 15, so the
			// page is past the end. A refresh then clears the list and shows status preset 2,
			// while a next-page load only shows a no-more-data toast.
			if ((activity.pageIndex - 1) * 10 >= totalCount) {
				if (refresh) {
					activity.lawyers.clear();
					activity.lawyerAdapter.notifyDataSetChanged();
					activity.loaded = true;
					activity.setViewState(3);
					activity.showStatusPreset(2);
				}else{
					activity.showToast(activity.getString(R.string.pulldownrefresh_nodata));
				}
			} else if (result == null) {
				activity.setViewState(3);
			} 
			else if (result != null && result.size() > 0) {
				if (refresh) {
					activity.lawyers.clear();
					activity.lawyers.addAll(result);
					activity.lawyerAdapter.notifyDataSetChanged();
					activity.loaded = true;
				}else{
					activity.lawyers.addAll(result);
					activity.lawyerAdapter.notifyDataSetChanged();
					activity.loaded = true;
				}
				// State 2 follows added rows; the failure and empty cases use state 3.
				activity.setViewState(2);
			} else if (result.size() == 0) {
				activity.lawyers.clear();
				activity.lawyerAdapter.notifyDataSetChanged();
				activity.loaded = true;
				activity.setViewState(3);
				activity.showStatusPreset(2);
			}else{
				activity.setViewState(3);
			}
		}
		
		// Stops the refresh animation in every case where the activity is still alive.
		activity.listView.onRefreshComplete();
		if (activity.hasInitialized) {
			activity.hasInitialized = false;
		}
		
		super.onPostExecute(data);
		
	}

	@Override
	protected String doInBackground(String... params) {
		return requestLawyerPage(params);
	}

	@Override
	protected void onPostExecute(String result) {
	 
		showLawyerPage(result);
		
	}

}
