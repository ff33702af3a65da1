/*
 * Lists lawyers in a pull-to-refresh list with two dropdown filters: law field, from KClassData,
 * and region, from RegionData. onCreate binds LawyerAdapter to the shared lawyers list, registers
 * the refresh, item-click and retry listeners, sets view state 1 and starts the first
 * LawyerPageTask with refresh set to true. Each filter popup is rebuilt from its provider on every
 * tap, so it reflects data that arrives later. The request values and paging state are
 * package-visible fields, which leaves them reachable by the listener and task objects constructed
 * here with this activity.
 */
package com.solnovo.app.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.solnovo.app.AppContext;
import com.solnovo.app.AppManager;
import com.solnovo.app.R;
import com.solnovo.app.adapter.LawyerAdapter;
import com.solnovo.app.data.KClassData;
import com.solnovo.app.data.RegionData;
import com.solnovo.app.widget.DropdownPopup;
import com.solnovo.app.widget.PopupMode;

import java.util.ArrayList;

/**
 * 一对一咨询: 选择在线律师, 可按律师类别和地区筛选; 点律师打开律师详情
 */
public class LegalcounselingSelectOnlinelawyer extends BaseActivity implements View.OnClickListener {

	/**
	 * The same key string is handed to KClassData for the law-field list.
	 */
	String appKey = "xU2Jo4fmhohFEJpLWumB";
	String listAction = "getlwlist";
	String listType = "3";
	String cityKey = "city";
	String lawFieldKey = "LingYu";
	/**
	 * Starts empty, before any region has been picked.
	 */
	String selectedCity = "";	//地区编号
	/**
	 * Starts empty, before any law field has been picked.
	 */
	String selectedLawField = "";	//律师类别id
	/**
	 * Page counter for list requests. It starts at the first page.
	 */
	int pageIndex = 1;
	boolean loaded = false;
	boolean hasInitialized = true;
	Handler handler = new SelectLawyerErrorHandler(this);
	/**
	 * The adapter is given this same list object, so items added to it appear after the adapter is
	 * notified.
	 */
	ArrayList lawyers = new ArrayList();
	LawyerAdapter lawyerAdapter;
	PullToRefreshListView listView;

	/** 律师类别(lawField*)和地区(city*)的筛选 */
	DropdownPopup lawFieldPopup;
	KClassData lawFieldProvider;
	TextView lawFieldText;
	DropdownPopup cityPopup;
	RegionData cityProvider;
	TextView cityText;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_onlinelawyer);
		listView = (PullToRefreshListView) findViewById(R.id.lawyer_list);
		lawFieldText = (TextView) findViewById(R.id.lawyer_kind_text);
		cityText = (TextView) findViewById(R.id.lawyer_area_text);
		lawFieldProvider = new KClassData(this, appKey, true);
		cityProvider = new RegionData(this, true);
		lawyerAdapter = new LawyerAdapter(this, lawyers, ImageLoader.getInstance(),
				((AppContext) getApplicationContext()).displayOptions);
		listView.setAdapter(lawyerAdapter);
		listView.setOnRefreshListener(new SelectLawyerRefreshListener(this));
		listView.setOnItemClickListener(new LawyerItemClickListener(this));
		findViewById(R.id.lawyer_back).setOnClickListener(this);
		findViewById(R.id.lawyer_kind_layout).setOnClickListener(this);
		findViewById(R.id.lawyer_area_layout).setOnClickListener(this);
		// The parent and content views are registered for status display, and RefreshClickListener
		// handles retry taps.
		initStatusViews(findViewById(R.id.lawyer_parent), findViewById(R.id.lawyer_content), new RefreshClickListener(this));
		// Sets the initial view state before the first page has been requested.
		setViewState(1);
		// Passing true marks this as a first-page load rather than a load-more request.
		new LawyerPageTask(this, true).execute("");
	}

	@Override
	public void onClick(View v) {
		// Each popup is half the screen height, for example 960 px on a 1920 px tall screen.
		int height = getResources().getDisplayMetrics().heightPixels / 2;
		switch (v.getId()) {
		case R.id.lawyer_back:
			AppManager.getInstance().finishActivity(this);
			break;
		case R.id.lawyer_kind_layout:
			// Unlike the publish form, this passes lawFieldText to the popup instead of null.
			lawFieldPopup = new DropdownPopup(this, PopupMode.BOTH, lawFieldProvider.getClasses(), height, lawFieldText, null);
			lawFieldPopup.setOnItemClickListener(new LawyerCategoryItemClickListener(this));
			lawFieldPopup.setSecondaryItemClickListener(new OnlineLawyerItemClickListener(this));
			lawFieldPopup.show(v);
			break;
		case R.id.lawyer_area_layout:
			// The top level of the region popup is the province list, and the secondary listener
			// handles the second level.
			cityPopup = new DropdownPopup(this, PopupMode.BOTH, cityProvider.getProvinces(), height, cityText, null);
			cityPopup.setOnItemClickListener(new LawyerFilterItemClickListener(this));
			cityPopup.setSecondaryItemClickListener(new LawyerSimpleItemClickListener(this));
			cityPopup.show(v);
			break;
		}
	}
}
