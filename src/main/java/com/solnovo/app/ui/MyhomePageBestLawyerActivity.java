/*
 * Shows a pull-to-refresh list of lawyers, drawn by an ImageListAdapter over lawyerList, with
 * images from the application's shared ImageLoader and options. onCreate binds the views, then
 * initViews wires the adapter, the item-click and refresh listeners, and the pull labels. onResume
 * starts a refresh on first start or while nothing has loaded. The request fields (apiKey, action,
 * category, bestFlag), the static pageIndex and the flags are package-visible, so the separate
 * listener and BestLawyerHandler classes can read and change them.
 */
package com.solnovo.app.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.solnovo.app.AppContext;
import com.solnovo.app.AppManager;
import com.solnovo.app.R;
import com.solnovo.app.adapter.ImageListAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

/**
 * 精选律师Activity
 */
public class MyhomePageBestLawyerActivity extends BaseActivity implements
		View.OnClickListener {

	// 布局控件
	private TextView backView;
	private TextView titleView;
	/**
	 * Static, so one page counter is shared by every instance of this activity and survives it
	 * being recreated; it starts at 1.
	 */
	static int pageIndex = 1;

	// application全局对象
	private AppContext appContext;

	// 图片加载组件
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;

	// 列表
	PullToRefreshListView listView;
	/**
	 * The adapter is built over this same list object, so items added to it here are the items the
	 * adapter shows.
	 */
	ArrayList lawyerList;
	ImageListAdapter adapter;

	String apiKey = "YOUR_API_KEY";
	String action = "getlwlist";
	String category = "3";
	String bestFlag = "1";

	/* 标志 */
	boolean firstStart = false;
	/**
	 * Starts false, so onResume asks for a refresh until some other code marks the list as loaded.
	 */
	boolean loaded = false;

	// 回调处理Handler
	Handler handler = new BestLawyerHandler(this);

	// 布局控件初始化
	private void findViews() {
		backView = (TextView) findViewById(R.id.header_back);
		titleView = (TextView) findViewById(R.id.header_title);

		listView = (PullToRefreshListView) findViewById(R.id.myhomepage_list_bestlayerPullToRefreshListView);
	}

	private void initViews() {
		// 第一次启动置true
		firstStart = true;

		// 获取全局对象
		appContext = (AppContext) getApplicationContext();

		// 图片加载组件
		imageLoader = appContext.imageLoader;
		displayOptions = appContext.displayOptions;

		lawyerList = new ArrayList();
		adapter = new ImageListAdapter(this, lawyerList, imageLoader, displayOptions);
		listView.setAdapter(adapter);

		listView.setOnItemClickListener(new BestLawyerItemClickListener(this));

		// getLoadingLayoutProxy(false, true) addresses only the end (pull-up) loading layout, but
		// these three calls give it the "down" strings.
		listView.getLoadingLayoutProxy(false, true).setRefreshingLabel(
				getResources().getString(
						R.string.pullrefresh_down_loading_txt));

		listView.getLoadingLayoutProxy(false, true).setPullLabel(
				getResources().getString(R.string.pullrefresh_down_pull_txt));

		listView.getLoadingLayoutProxy(false, true).setReleaseLabel(
				getResources().getString(
						R.string.pullrefresh_down_release_txt));

			// getLoadingLayoutProxy(true, false) addresses only the start loading layout, which
			// gets the "up" strings.
			listView.getLoadingLayoutProxy(true, false).setRefreshingLabel(
					getResources().getString(
							R.string.pullrefresh_up_loading_txt));

			listView.getLoadingLayoutProxy(true, false).setPullLabel(
					getResources().getString(R.string.pullrefresh_up_pull_txt));

			listView.getLoadingLayoutProxy(true, false).setReleaseLabel(
					getResources().getString(R.string.pullrefresh_up_release_txt));

		listView.setOnRefreshListener(new BestLawyerRefreshListener(this));

		// 设置标题
		titleView.setText(getResources().getString(R.string.myhomepage_bestlawyer));

		// 返回键
		backView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.header_back:
			// 关闭界面
			AppManager.getInstance().finishActivity(this);
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myhomepage_bestlawyer);
		findViews();
		initViews();
	}

	@Override
	protected void onResume() {
		// Runs before super.onResume. It triggers the list's setRefreshing() call on a first start or while
		// nothing has loaded.
		if (firstStart || !loaded) {
			listView.setRefreshing();
		}
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// Dropping the application reference before super.onDestroy means no later code in this
		// activity can reach it.
		if (appContext != null) {
			appContext = null;
		}

		super.onDestroy();
	}
}
