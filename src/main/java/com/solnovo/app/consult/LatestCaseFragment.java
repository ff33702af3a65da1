/*
 * Shows a pull-to-refresh list of cases with area and case-type filters, plus a submit button that
 * requires login. The root view, its listeners and the status views are built once, a background
 * thread is started alongside them, and the two filter popups are built later in setupPopups.
 * Package-visible fields hold the paging and filter state that the listener, handler and receiver
 * classes of this package share. The broadcast receiver registered in onCreate stays active until
 * onDestroy.
 */
package com.solnovo.app.consult;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.solnovo.app.AppContext;
import com.solnovo.app.R;
import com.solnovo.app.adapter.ArticleAdapter;
import com.solnovo.app.data.KClassData;
import com.solnovo.app.data.RegionData;
import com.solnovo.app.ui.ActualCousnseSubmitCase;
import com.solnovo.app.widget.ConfirmDialog;
import com.solnovo.app.widget.DropdownPopup;
import com.solnovo.app.widget.PopupMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 最新案源: 分页的案源列表, 可按地区(city)和案件类型(lingyu)筛选, 也可发布案源
 */
public class LatestCaseFragment extends StatusViewFragment implements View.OnClickListener {

	private View rootView;
	private View areaFilter;
	private View fieldFilter;
	private ImageView areaArrow;
	private ImageView fieldArrow;
	private CaseItemClickListener itemClickListener;
	private ResetReceiver resetReceiver;

	TextView areaLabel;
	TextView categoryLabel;
	PullToRefreshListView listView;

	AppContext appContext;
	Handler uiHandler;
	List items;
	ArticleAdapter adapter;
	ConfirmDialog confirmDialog;

	int page = 1;
	/** 地区筛选(city), 空为不筛选 */
	String city = "";
	/** 案件类型筛选(lingyu), 空为不筛选 */
	String lawArea = "";
	boolean refreshed = false;
	boolean loaded = true;

	RegionData regionData;
	KClassData askDataStore;
	DropdownPopup areaPopup;
	DropdownPopup categoryPopup;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		resetReceiver = new ResetReceiver(this);
		// Registration is tied to the activity, so the same receiver object must be unregistered
		// in onDestroy.
		getActivity().registerReceiver(resetReceiver, new IntentFilter("com.solnovo.message.addactualcounse"));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_latest_case, null);
			initViews();
			// Started only on the first inflation, so recreating the tab's view does not start
			// another thread.
			new Thread(new SendMessageRunnable(this)).start();
		}
		// A reused root view may still sit in its old container; it is removed first because a
		// view can have only one parent.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		return rootView;
	}

	private void initViews() {
		appContext = (AppContext) getActivity().getApplicationContext();
		uiHandler = new RequestHandler(this);
		areaFilter = rootView.findViewById(R.id.case_area_filter);
		fieldFilter = rootView.findViewById(R.id.case_field_filter);
		areaLabel = (TextView) rootView.findViewById(R.id.case_area_text);
		categoryLabel = (TextView) rootView.findViewById(R.id.case_field_text);
		areaArrow = (ImageView) rootView.findViewById(R.id.case_area_arrow);
		fieldArrow = (ImageView) rootView.findViewById(R.id.case_field_arrow);
		listView = (PullToRefreshListView) rootView.findViewById(R.id.case_list);
		areaFilter.setOnClickListener(this);
		fieldFilter.setOnClickListener(this);
		rootView.findViewById(R.id.case_submit).setOnClickListener(this);

		items = new ArrayList();
		adapter = new ArticleAdapter(items, getActivity());
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(new ListRefreshListener2(this));
		// Kept in a field because the same listener object is also handed to the login dialog's
		// second button in onClick.
		itemClickListener = new CaseItemClickListener(this);
		listView.setOnItemClickListener(itemClickListener);
		// attachViews stores the loading and status views, so showState must not be called before
		// initViews has run.
		attachViews(rootView.findViewById(R.id.case_loading), rootView.findViewById(R.id.case_status),
				new CaseReloadListener(this));
	}

	/**
	 * 收到666后建立两个筛选弹窗: 地区(省/市)和案件类型(类/子类)
	 */
	void setupPopups() {
		// Each popup pairs a group list with a secondary list: taps in the group list go to the
		// first listener, taps in the secondary list to the second.
		regionData = new RegionData(getActivity(), true);
		areaPopup = new DropdownPopup(getActivity(), PopupMode.BOTH, regionData.getProvinces(),
				ViewGroup.LayoutParams.WRAP_CONTENT, areaLabel, areaArrow);
		areaPopup.setOnItemClickListener(new CityItemClickListener(this));
		areaPopup.setSecondaryItemClickListener(new CityChildItemClickListener(this));
		askDataStore = new KClassData(getActivity(), "xU6Fl2qidcmELFfHLeaX", true);
		categoryPopup = new DropdownPopup(getActivity(), PopupMode.BOTH, askDataStore.getClasses(),
				ViewGroup.LayoutParams.WRAP_CONTENT, categoryLabel, fieldArrow);
		categoryPopup.setOnItemClickListener(new FieldItemClickListener(this));
		categoryPopup.setSecondaryItemClickListener(new FieldChildItemClickListener(this));
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.case_area_filter:
			areaPopup.show(areaFilter);
			break;
		case R.id.case_field_filter:
			categoryPopup.show(fieldFilter);
			break;
		case R.id.case_submit:
			// 发布案源需要登录
			if (!appContext.isLoggedIn()) {
				confirmDialog = ConfirmDialog.create(getActivity(), "提示", "需要登录才能发布案源!", "继续看",
						new CaseDismissDialogListener(this), "去登录", new LoginDialogListener(itemClickListener));
				confirmDialog.show();
			} else {
				startActivity(new Intent(getActivity(), ActualCousnseSubmitCase.class));
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// With the initial values (loaded true, refreshed false) the condition is true, so the
		// first resume always shows the loading view and starts a pull refresh.
		if (loaded || !refreshed) {
			showState(1);
			listView.setRefreshing();
		}
	}

	@Override
	public void onDestroy() {
		// The receiver therefore survives view recreation and is removed only when the fragment
		// itself is destroyed.
		getActivity().unregisterReceiver(resetReceiver);
		super.onDestroy();
	}
}
