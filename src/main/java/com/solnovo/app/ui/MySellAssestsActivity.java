/*
 * Shows the user's own asset listings in a pull-to-refresh list, with a header button that opens
 * the screen for publishing an asset. onCreate finds the views, reads the session token in
 * initHeader, sets up the list and then registers a receiver for one broadcast action. loadData
 * builds the request parameters and starts a SellAssestsLoadTask with them. The handler and
 * receiver are made in the constructor, and the refresh, item and status listeners in initHeader
 * and initList, all bound to this activity. onResume starts a list refresh while a refresh is
 * pending or nothing has loaded.
 */
package com.solnovo.app.ui;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnovo.app.AppContext;
import com.solnovo.app.AppManager;
import com.solnovo.app.R;
import com.solnovo.app.adapter.ViewCountAdapter;
import com.solnovo.app.model.ApiActions;
import com.solnovo.app.model.ClientConstants;
import com.solnovo.app.model.ParamNames;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MySellAssestsActivity extends BaseActivity implements
		View.OnClickListener {

	private TextView backButton, titleView, publishText;
	private LinearLayout publishLayout;
	private ImageView iconView;
	PullToRefreshListView listView;
	private LinearLayout emptyLayout, errorLayout;

	private String userToken = "";
	private AppContext appContext;
	/**
	 * Sent only on refresh calls where p is non-null.
	 */
	private int pageSize = 10;

	List items;
	int pageIndex = 1;
	private final int status = 0;
	ViewCountAdapter adapter;
	/**
	 * Starts true, so the first onResume triggers a refresh even though isLoaded also starts true.
	 */
	boolean isRefreshing = true;
	boolean isLoadingMore = false;
	boolean isLoaded = true;

	Handler handler;

	private final BroadcastReceiver receiver;

	public MySellAssestsActivity() {
		this.handler = new SellAssestsHandler(this);
		this.receiver = new SellAssestsReceiver(this);
	}

	/**
	 * Only the nullness of p is used, never its contents. With refresh true a load always runs,
	 * and the page size is added only when p is non-null. With refresh false a load runs only
	 * when p is null.
	 */
	void loadData(ParamNames p, boolean refresh) {

		// Each call makes a fresh ParamNames and a fresh map, so no parameters carry over between
		// loads. Example: loadData(null, false) sends four entries (app key, token, action, gfd
		// value). loadData(p, true) with p non-null sends five, adding page size 10. loadData(p,
		// false) with p non-null starts no task.
		ParamNames names = new ParamNames();
		Map params = new HashMap();
		params.put(names.getPkey(), names.getAppKey());
		params.put(names.getToken(), userToken);
		params.put(names.getAction(), ApiActions.gselfAction);
		params.put(names.getGfdParam(), ClientConstants.gfdValue);

		if (refresh) {
			if (null == p) {
				names.setParams(params);
				// The task gets the same refresh flag that was passed in.
				new SellAssestsLoadTask(MySellAssestsActivity.this, refresh)
						.execute(names);
			} else {
				params.put(names.getPageSize(), pageSize);
				names.setParams(params);
				new SellAssestsLoadTask(MySellAssestsActivity.this, refresh)
						.execute(names);
			}
		} else {
			if (null == p) {
				names.setParams(params);
				new SellAssestsLoadTask(MySellAssestsActivity.this, refresh)
						.execute(names);
			}
		}
	}

	private void initViews() {
		backButton = (TextView) findViewById(R.id.backButton);
		titleView = (TextView) findViewById(R.id.title);
		publishText = (TextView) findViewById(R.id.publishText);
		publishLayout = (LinearLayout) findViewById(R.id.publishLayout);
		listView = (PullToRefreshListView) findViewById(R.id.mySellAssestsList);
		iconView = (ImageView) findViewById(R.id.publishIcon);
		errorLayout = (LinearLayout) findViewById(R.id.list_error_layout);
		emptyLayout = (LinearLayout) findViewById(R.id.list_empty_layout);

	}

	private void initHeader() {
		// userToken is empty until this runs, so loadData must not be called before initHeader.
		appContext = (AppContext) (this.getApplication());
		userToken = appContext.getToken();

		titleView.setText(getResources().getString(
				R.string.mysellassests_title));
		// The embedded newline splits the button label over two lines.
		publishText.setText("发布\n资产");
		iconView.setImageResource(R.drawable.writing);

		backButton.setOnClickListener(this);
		publishLayout.setOnClickListener(this);

		// The empty and error views get a click listener bound to this activity.
		initStatusViews(emptyLayout, errorLayout, new SellAssestsClickListener(
				MySellAssestsActivity.this));

	}

	private void initList() {
		items = new ArrayList();
		adapter = new ViewCountAdapter(items, this);
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(new SellAssestsRefreshListener(
				MySellAssestsActivity.this));
		// The end (pull-up) layout gets the refreshing label set and the start (pull-down) layout
		// gets the loading set.
		listView.getLoadingLayoutProxy(false, true).setRefreshingLabel(
				getResources().getString(R.string.refresh_label_refreshing));
		listView.getLoadingLayoutProxy(false, true).setPullLabel(
				getResources().getString(R.string.refresh_label_pull));
		listView.getLoadingLayoutProxy(false, true).setReleaseLabel(
				getResources().getString(R.string.refresh_label_release));
		listView.getLoadingLayoutProxy(true, false).setRefreshingLabel(
				getResources().getString(R.string.refresh_label_loading));
		listView.getLoadingLayoutProxy(true, false)
				.setPullLabel(
						getResources().getString(R.string.refresh_label_load));
		listView.getLoadingLayoutProxy(true, false).setReleaseLabel(
				getResources().getString(R.string.refresh_label_load_release));

		listView.setOnItemClickListener(new SellAssestsItemClickListener(
				MySellAssestsActivity.this));
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.backButton:
			AppManager.getInstance().finishActivity(this);
			break;
		case R.id.publishLayout:
			// Opens the asset publishing screen; no result is read back.
			Intent newIntent = new Intent(MySellAssestsActivity.this,
					BusinessMarketAssignAssests.class);
			startActivity(newIntent);
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.main_mysellassests);
		initViews();
		initHeader();
		initList();
		// Registered once for this one action; onDestroy unregisters it.
		IntentFilter msgFilter = new IntentFilter(
				"com.solnovo.message.addbusinessmarket");
		this.registerReceiver(receiver, msgFilter);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (appContext != null) {
			appContext = null;
		}
		if (this.receiver != null) {
			// Undoes the registration from onCreate. The check always passes because the field is
			// final and set in the constructor.
			unregisterReceiver(this.receiver);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Because isRefreshing starts true, the first resume always refreshes. After that, it
		// depends on how other code sets these two flags.
		if (isRefreshing || !isLoaded) {
			listView.setRefreshing();
		}
	}
}
