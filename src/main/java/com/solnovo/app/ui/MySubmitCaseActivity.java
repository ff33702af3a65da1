/*
 * Shows the cases the user has submitted in a pull-to-refresh list, with a header button that
 * opens the case submission screen. onCreate finds the views, reads the session token in
 * initHeader, sets up the list and registers a receiver for the add-case broadcast. loadData
 * assembles the request map and runs a CaseListTask on it. The handler and receiver are made in
 * the constructor, and the listeners in initHeader and initList, all bound to this activity.
 * onResume triggers a refresh while one is pending or nothing has loaded yet.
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
import com.solnovo.app.adapter.ArticleAdapter;
import com.solnovo.app.model.ApiActions;
import com.solnovo.app.model.ClientConstants;
import com.solnovo.app.model.ParamNames;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MySubmitCaseActivity extends BaseActivity implements
		View.OnClickListener {

	private TextView backButton, titleView, publishText;
	private LinearLayout publishLayout;
	private ImageView iconView;
	PullToRefreshListView listView;
	private LinearLayout emptyLayout, errorLayout;

	private String userToken = "";
	private AppContext appContext;
	/**
	 * Added to the request only for refresh calls with a non-null p.
	 */
	private int pageSize = 10;

	List items;
	int pageIndex = 1;
	private final int status = 0;
	ArticleAdapter adapter;
	/**
	 * Together with isLoaded starting false, this makes the first resume start a refresh.
	 */
	boolean isRefreshing = true;
	boolean isLoadingMore = false;
	boolean isLoaded = false;

	Handler handler;

	/**
	 * Final and assigned in the constructor, so it exists before onCreate registers it.
	 */
	private final BroadcastReceiver receiver;

	public MySubmitCaseActivity() {
		this.handler = new SubmitCaseHandler(this);
		this.receiver = new AddCounselReceiver(this);
	}

	/**
	 * Only p's nullness matters. When refresh is true a load always runs, and page size is added only
	 * when p is non-null. When refresh is false a load runs only when p is null.
	 */
	void loadData(ParamNames p, boolean refresh) {

		// A new ParamNames and map are built on every call, so nothing leaks from one load to the
		// next. Example: loadData(null, true) sends four entries. loadData(p, true) with p
		// non-null sends five, the fifth being page size 10. loadData(p, false) with p non-null
		// sends nothing.
		ParamNames names = new ParamNames();
		Map params = new HashMap();
		params.put(names.getPkey(), names.getAppKey());
		// userToken is set in initHeader; it stays empty if this runs first.
		params.put(names.getToken(), userToken);
		params.put(names.getAction(), ApiActions.gselfAction);
		params.put(names.getGfdParam(), ClientConstants.gfdValue);

		if (refresh) {
			if (null == p) {
				names.setParams(params);
				// The refresh flag is passed unchanged to the task.
				new CaseListTask(MySubmitCaseActivity.this, refresh).execute(names);
			} else {
				params.put(names.getPageSize(), pageSize);
				names.setParams(params);
				new CaseListTask(MySubmitCaseActivity.this, refresh).execute(names);
			}
		} else {
			if (null == p) {
				names.setParams(params);
				new CaseListTask(MySubmitCaseActivity.this, refresh).execute(names);
			}
		}
	}

	private void initViews() {
		backButton = (TextView) findViewById(R.id.backButton);
		titleView = (TextView) findViewById(R.id.title);
		publishText = (TextView) findViewById(R.id.publishText);
		publishLayout = (LinearLayout) findViewById(R.id.publishLayout);
		listView = (PullToRefreshListView) findViewById(R.id.case_list);
		iconView = (ImageView) findViewById(R.id.publishIcon);
		emptyLayout = (LinearLayout) findViewById(R.id.case_empty_layout);
		errorLayout = (LinearLayout) findViewById(R.id.case_error_layout);

	}

	/**
	 * Must run before the first loadData so the token is filled in. onCreate calls it before
	 * initList installs the refresh listener.
	 */
	private void initHeader() {
		appContext = (AppContext) (this.getApplication());
		userToken = appContext.getToken();

		titleView.setText(getResources()
				.getString(R.string.submitcase_list_item));
		// The newline splits the button label across two lines.
		publishText.setText("提交\n案件");
		iconView.setImageResource(R.drawable.writing);

		backButton.setOnClickListener(this);
		publishLayout.setOnClickListener(this);

		// Taps on the empty or error view go to a listener bound to this activity.
		initStatusViews(emptyLayout, errorLayout, new RefreshOnClickListener(
				this));

	}

	private void initList() {
		items = new ArrayList();
		adapter = new ArticleAdapter(items, this);
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(new SubmitCaseRefreshListener(
				MySubmitCaseActivity.this));
		// The end (pull-up) layout shows the refreshing labels and the start (pull-down) layout
		// shows the loading labels.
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

		listView.setOnItemClickListener(new CaseItemClickListener(
				MySubmitCaseActivity.this));
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.backButton:
			AppManager.getInstance().finishActivity(this);
			break;
		case R.id.publishLayout:
			// Opens the case submission screen without waiting for a result.
			Intent newIntent = new Intent(MySubmitCaseActivity.this,
					ActualCousnseSubmitCase.class);
			startActivity(newIntent);
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.main_submitcase);
		initViews();
		initHeader();
		initList();
		// Registered once for the add-case action; onDestroy unregisters it.
		registerReceiver(this.receiver, new IntentFilter(
				"com.solnovo.message.addactualcounse"));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (appContext != null) {
			appContext = null;
		}
		if (this.receiver != null) {
			// Always true, since the field is final and set at construction, so the registration
			// from onCreate is always removed.
			unregisterReceiver(this.receiver);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Both flag defaults favour loading, so the first resume always refreshes. Later resumes
		// do so only while a refresh is flagged or no load has been recorded.
		if (isRefreshing || !isLoaded) {
			listView.setRefreshing();
		}
	}
}
