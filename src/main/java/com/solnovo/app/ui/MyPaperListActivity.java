/*
 * Lists articles in a pull-to-refresh list, with empty and error views wired through the inherited
 * initStatusViews. onCreate drops the title bar, finds the views and then configures the list.
 * Images load through the loader and options held by the application context. Refresh gestures and
 * item taps go to listener objects bound to this activity. onResume starts a refresh whenever a
 * refresh is pending or nothing has loaded yet. The page and three boolean fields hold that paging
 * state.
 */
package com.solnovo.app.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.solnovo.app.AppContext;
import com.solnovo.app.AppManager;
import com.solnovo.app.R;
import com.solnovo.app.adapter.PopupListAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class MyPaperListActivity extends BaseActivity implements View.OnClickListener {

	private TextView backButton, titleView;
	PullToRefreshListView listView;
	private LinearLayout emptyLayout, errorLayout;

	private AppContext appContext;
	PopupListAdapter adapter;

	private ImageLoader imageLoader;
	private DisplayImageOptions imageOptions;

	/**
	 * Starts null and is replaced with an empty list in initList before the adapter is built.
	 */
	List items = null;
	/**
	 * Page numbering starts at 1.
	 */
	int page = 1;
	boolean isLoadingMore = false;
	boolean isRefreshing;
	boolean isLoaded = false;
	Handler handler;

	public MyPaperListActivity() {
		this.handler = new PaperListHandler(this);
	}

	private void initViews() {
		backButton = (TextView) findViewById(R.id.backButton);
		titleView = (TextView) findViewById(R.id.title);
		listView = (PullToRefreshListView) findViewById(R.id.paperlist_listview);
		emptyLayout = (LinearLayout) findViewById(R.id.paperlist_empty_layout);
		errorLayout = (LinearLayout) findViewById(R.id.paperlist_error_layout);

		// The empty and error layouts are handed over together with a click listener bound to this
		// activity.
		initStatusViews(emptyLayout, errorLayout, new PaperListClickListener(
				MyPaperListActivity.this));
	}

	private void initList() {
		appContext = (AppContext) this.getApplicationContext();

		titleView.setText("文章列表");

		backButton.setOnClickListener(this);

		// Reuses the loader and display options held by the application context instead of
		// creating new ones.
		imageLoader = appContext.imageLoader;
		imageOptions = appContext.displayOptions;

		items = new ArrayList();
		adapter = new PopupListAdapter(this, items, imageLoader, imageOptions);

		listView.setAdapter(adapter);
		listView.setOnRefreshListener(new PaperListRefreshListener(
				MyPaperListActivity.this));
		// getLoadingLayoutProxy(false, true) targets the end (bottom) loading layout and (true,
		// false) the start (top) one, so pulling up and pulling down show different label sets.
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

		listView.setOnItemClickListener(new PaperListItemClickListener(
				MyPaperListActivity.this));
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		switch (id) {
		case R.id.backButton:
			AppManager.getInstance().finishActivity(this);
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView; calling it after content is set
		// throws an AndroidRuntimeException.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main_paperlist);
		initViews();
		initList();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (this.appContext != null) {
			this.appContext = null;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// isRefreshing and isLoaded both start false, so the first resume always refreshes. Later
		// resumes refresh only while isRefreshing is true or isLoaded is still false.
		if (isRefreshing || !isLoaded) {
			setViewState(1);
			listView.setRefreshing();
		}
	}
}
