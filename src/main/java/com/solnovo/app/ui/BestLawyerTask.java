/*
 * Loads one page of lawyers for MyhomePageBestLawyerActivity and merges it into its lawyerList.
 * The constructor moves the activity's shared pageIndex. doInBackground sends act, gfd, page and
 * tj to the user API and forwards any ApiException to the activity's handler with what -1.
 * onPostExecute parses the response on the UI thread, updates the list and adapter, and stops the
 * refresh indicator.
 */
package com.solnovo.app.ui;

import android.os.AsyncTask;
import android.os.Message;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import com.solnovo.app.ApiException;
import com.solnovo.app.R;
import com.solnovo.app.data.UserListParser;
import com.solnovo.app.model.ArticleInfo;
import com.solnovo.app.net.ApiClient;

public class BestLawyerTask extends AsyncTask<String, Void, String> {
	final MyhomePageBestLawyerActivity activity;
	
	/**
	 * True replaces lawyerList with the new page; false appends, and a null response rolls the
	 * page back.
	 */
	private boolean refresh = false;
	
	/**
	 * The page index changes at construction: refresh sets it to 1, otherwise it is incremented
	 * before the request, and a failed request moves it back.
	 */
	public BestLawyerTask(MyhomePageBestLawyerActivity act, boolean refresh) {
		activity = act;
		this.refresh = refresh;
		
		if (this.refresh) {
			activity.pageIndex = 1;
		} else {
			activity.pageIndex++;
		}
	}
	
	@Override
	protected String doInBackground(String... params) {
		String xml = null;
		NameValuePair actParam = new BasicNameValuePair("act", activity.action);
		NameValuePair gfdParam = new BasicNameValuePair("gfd", activity.category);
		NameValuePair pageParam = new BasicNameValuePair("page", String.valueOf(activity.pageIndex));
		NameValuePair tjParam = new BasicNameValuePair("tj", String.valueOf(activity.bestFlag));
		
		try {
			xml = ApiClient.getWithPairs(activity, String.format("https://www.legal-service.example/api/user.html?pkey=%s", activity.apiKey),
					true, new NameValuePair[]{actParam, gfdParam, pageParam, tjParam});
		} catch (ApiException e) {
			// A new Message goes to the handler because this runs off the UI thread; xml stays
			// null, so onPostExecute takes its failure path.
			Message msg = new Message();
			msg.what = -1;
			msg.obj = e;
			activity.handler.sendMessage(msg);
		}
		
		return xml;
	}
	
	@Override
	protected void onPostExecute(String result) {
		// Returning here also skips listView.onRefreshComplete() and the reset of firstStart.
		if (activity == null || activity.isFinishing())
			return;
		
		if (result != null) {
			ArrayList<ArticleInfo> users = null;
			try {
				users = UserListParser.parseUserList(result);
			} catch (ApiException e) {
				Message msg = new Message();
				msg.what = -1;
				msg.obj = e;
				activity.handler.sendMessage(msg);
			}
			// Page p starts at item (p-1)*10. With totalCount 25, pages 1 to 3 load, and page 4
			// (start 30) only shows a toast and leaves pageIndex at 4.
			int totalCount = UserListParser.getTotalCount();
			// 10 items per page
			if ((activity.pageIndex - 1) * 10 >= totalCount) {
				activity.showToast(activity.getResources().getString(R.string.no_more_data));
			} else {
				if (users == null) {
					activity.showToast(activity.getResources().getString(R.string.no_results));
				} else if (users != null && users.size() > 0) {
					if (refresh)
						activity.lawyerList.clear();
					activity.lawyerList.addAll(users);
					activity.adapter.notifyDataSetChanged();
					activity.loaded = true;
				} else if(users.size() == 0) {
					if (refresh)
						activity.lawyerList.clear();
					activity.adapter.notifyDataSetChanged();
					activity.loaded = true;
					activity.showToast(activity.getResources().getString(R.string.no_related_lawyers));
				} else {
					activity.showToast(activity.getResources().getString(R.string.no_results));
				}
			}
		} else if (!refresh) {
			// Only a pull-up rolls back, so the next pull-up requests the same page again.
			activity.pageIndex--;
		}
		
		activity.listView.onRefreshComplete();
		if (activity.firstStart)
			activity.firstStart = false;
		
		super.onPostExecute(result);
	}

}
