/*
 * Screen with two swipeable pages, one listing the user's own questions and one listing replies,
 * switched through a ViewPager and two tab headers. onCreate builds the views and the page list
 * first. It then loads the user id and starts the first advise request through initAdviseList.
 * Last it sets up the pager and its cursor, which need pageViews to exist. Every list request goes
 * through requestList, which builds a ParamNames map and runs AskListTask with the list type. The
 * two lists share one progress dialog, which is closed through dismissProgress.
 */
package com.solnovo.app.ui;

import android.app.ProgressDialog;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solnovo.app.AppContext;
import com.solnovo.app.AppManager;
import com.solnovo.app.R;
import com.solnovo.app.adapter.ViewPagerAdapter;
import com.solnovo.app.model.ApiActions;
import com.solnovo.app.model.ClientConstants;
import com.solnovo.app.model.ParamNames;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyAdviseReplyActivity extends BaseActivity {
	AdviseReplyAdapter adviseAdapter;
	AdviseReplyCheckAdapter replyAdapter;
	PullToRefreshListView replyListView,adviseListView;
	private ViewPagerAdapter pagerAdapter;
	LinearLayout adviseTab, replyTab;
	private ImageView tabIcon;
	private LinearLayout adviseTabContainer,replyTabContainer;
	private TextView adviseTabText,replyTabText;
	TextView replyTabLabel, adviseTabLabel;
	List adviseList,replyList;
	ImageView cursorImage;
	ViewPager viewPager;
	RelativeLayout emptyLayout;
	private List pageViews;
	CheckBox filterCheckBox;
	TextView filterText;
	/** 偏移量 */
	private int offset = 0;
	/** 移动条宽度 */
	private int cursorWidth;
	/** 屏幕宽度 */
	int screenWidth;
	private View adviseView, replyView;
	AppContext appContext;
	private String userId = "";
	/**
	 * List selectors passed to requestList and AskListTask: 1 for the advise list and 2 for the
	 * reply list. The advise value is also sent as the kind parameter.
	 */
	private final int defaultType = 0;
	int adviseType = 1;
	int replyType = 2;
	int selectedIndex = 0;
	boolean hasLoaded = false;
	private TextView backButton;
	private TextView titleView;
	int initialPage = 1;
	boolean hasReplies = false;
	boolean adviseHasMore = true;
	boolean replyHasMore = true;
	int tabIndex;
	boolean isEditing = false;
	AppManager appManager;
	Handler handler = new ReplyHandler(this);
	private ProgressDialog progressDialog;

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		super.setContentView(R.layout.adviselist2_main);
		this.initViews();
		this.initData();
		this.initViewPager();
	}

	/** 请求消息列表 requestList */
	void requestList(ParamNames firstId, boolean resetData, int tabType) {
		// Both lists send the app key, user id, gself action and page size; only the advise list
		// adds a kind entry.
		ParamNames paramNames = new ParamNames();
		HashMap map = new HashMap();
		map.put(paramNames.getPkey(), paramNames.getAppKey());
		map.put(paramNames.getUserId(), this.userId);
		Log.i("QTM", this.userId);
		map.put(paramNames.getAction(), ApiActions.gselfAction);
		map.put(paramNames.getPageSize(), ClientConstants.pageSize);
		if (adviseType == tabType) {
			// adviseList
			map.put(paramNames.getKind(), adviseType);
			// firstId only decides whether a request is sent. With resetData true a request goes
			// out whether or not it is null; with resetData false only when it is null. Its value
			// is never put into the map.
			if (resetData) {
				if (firstId == null) {
					paramNames.setParams(map);
					new AskListTask(this,resetData, adviseType).execute(new ParamNames[] { paramNames });
				} else {
					paramNames.setParams(map);
					new AskListTask(this,resetData, adviseType).execute(new ParamNames[] { paramNames });
				}
			} else {
				if (firstId == null) {
					paramNames.setParams(map);
					new AskListTask(this,resetData, adviseType).execute(new ParamNames[] { paramNames });
				}
			}
		} else if (replyType == tabType) {
			// replyList
			if (resetData) {
				// Same rule as the advise branch, but without the kind entry.
				if (firstId == null) {
					paramNames.setParams(map);
					new AskListTask(this,resetData, replyType).execute(new ParamNames[] { paramNames });
				} else {
					paramNames.setParams(map);
					new AskListTask(this,resetData, replyType).execute(new ParamNames[] { paramNames });
				}
			} else {
				if (firstId == null) {
					paramNames.setParams(map);
					new AskListTask(this,resetData, replyType).execute(new ParamNames[] { paramNames });
				}
			}
		}
		// This runs on every call, even for a tabType that matches neither list, so each request
		// attaches a fresh click listener to the reply tab bar.
		replyTab.setOnClickListener(new ReplyClickListener(this));
	}

	/**
	 * 为 true 时隐藏空数据视图，否则显示
	 * 
	 * @param visibility
	 */
	private void setEmptyViewVisible(boolean visibility) {
		if (visibility) {
			emptyLayout.setVisibility(View.GONE);
		} else {
			emptyLayout.setVisibility(View.VISIBLE);
		}

	}
	
	/**
	 * Both list pages are inflated here and held in pageViews in the order advise, then reply. The
	 * pager adapter is built from that list but attached later in initViewPager.
	 */
	private void initViews() {
		backButton = ((TextView) super.findViewById(R.id.backLeft));
		titleView = ((TextView) super.findViewById(R.id.title));
		adviseTabText = ((TextView) super.findViewById(R.id.adviseTabText));
		replyTabText = ((TextView) super.findViewById(R.id.replyTabText));
		adviseTab = ((LinearLayout) super.findViewById(R.id.noticeTabBar));
		replyTab = ((LinearLayout) super.findViewById(R.id.chatTabBar));
		tabIcon = ((ImageView) super.findViewById(R.id.tabIcon));
		viewPager = ((ViewPager)super.findViewById(R.id.vPager));
		emptyLayout = (RelativeLayout)this.findViewById(R.id.adviseEmptyLayout);
		adviseTabContainer = (LinearLayout)this.findViewById(R.id.adviseTabContainer);
		replyTabContainer = (LinearLayout)this.findViewById(R.id.replyTabContainer);
		adviseTabLabel = ((TextView) super.findViewById(R.id.adviseTabLabel));
		adviseTabLabel.setTextColor(getResources().getColor(R.color.tab_titletext_pressed));
		replyTabLabel = ((TextView) super.findViewById(R.id.replyTabLabel));
		replyTabLabel.setTextColor(getResources().getColor(R.color.tab_titletext_selected));
		filterCheckBox=(CheckBox) super.findViewById(R.id.adviseName);
		filterText =(TextView)findViewById(R.id.adviseAsk);
		cursorImage = ((ImageView) super.findViewById(R.id.vPageCursor));

		LayoutInflater inflater = LayoutInflater.from(this);
		this.adviseView = inflater.inflate(R.layout.adviselist_main, null);
		this.adviseListView = ((PullToRefreshListView) this.adviseView.findViewById(R.id.appAdviseReplyList));

		this.replyView = inflater.inflate(R.layout.adviselist_main_backup, null);
		this.replyListView = ((PullToRefreshListView) this.replyView.findViewById(R.id.appAdviseReplyCheckList));

		this.pageViews = new ArrayList();
		this.pageViews.add(this.adviseView);
		this.pageViews.add(this.replyView);

		this.pagerAdapter = new ViewPagerAdapter(this.pageViews);
	}

	private void initData() {
		appContext = ((AppContext) getApplication());
		appManager = AppManager.getInstance();
		
		// getUserInfo must return a user here, because the id goes into every list request.
		userId = appContext.getUserInfo().getUserId();
		tabIndex = 0;
		adviseTabText.setText(getResources().getString(R.string.advise_ask_myask));
		tabIcon.setImageResource(R.drawable.advise_win);
		replyTabText.setText(getResources().getString(R.string.advise_reply_myreply));
		titleView.setText(getResources().getString(R.string.title_advise_reply));
		// tabIndex was set to 0 just above, so the advise tab bar is shown and the reply bar is
		// hidden.
		if (tabIndex == 0) {
			adviseTab.setVisibility(View.VISIBLE);
			replyTab.setVisibility(View.GONE);
		}
		// Passing true hides the empty-data view at the start.
		setEmptyViewVisible(true);
		// The advise list is requested here, before initViewPager runs. initReplyList loads the
		// reply list separately.
		initAdviseList();
		adviseTabLabel.setTextColor(getResources().getColor(R.color.tab_titletext_pressed));
		replyTabLabel.setTextColor(getResources().getColor(R.color.tab_titletext_selected));
		// The index given to each tab listener, 0 or 1, matches the page order in pageViews.
		adviseTabContainer.setOnClickListener(new AdviseTabClickListener(this,0));
		replyTabContainer.setOnClickListener(new AdviseTabClickListener(this,1));
		backButton.setOnClickListener(new ReplyClickListener(this));
		filterCheckBox.setOnClickListener(new ReplyClickListener(this));
		adviseTab.setOnClickListener(new ReplyClickListener(this));
	}

	/**
	 * 初始化ViewPager
	 */
	private void initViewPager() {
		// 获取滑动条的宽度
		cursorWidth = BitmapFactory.decodeResource(getResources(),R.drawable.main_channel_cursor_bg).getWidth();
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		screenWidth = metrics.widthPixels;
		// Worked example: a 1080 px screen, two pages and a 120 px cursor bitmap give 1080 / 2 -
		// 120 = 420, then 420 / 3 = 140 px, which is the cursor's starting shift.
		offset = screenWidth / pageViews.size() - cursorWidth;
		offset = offset / 3;

		Matrix matrix = new Matrix();
		matrix.postTranslate(offset, 0);

		ViewGroup.LayoutParams parms = cursorImage.getLayoutParams();
		// The cursor view is made half the screen wide, which is one tab's width for two pages.
		parms.width = (screenWidth / 2);
		parms.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		cursorImage.setLayoutParams(parms);

		cursorImage.setImageMatrix(matrix);
		// Page 0, the advise list, is shown first, matching the header colors set in initData.
		viewPager.setAdapter(pagerAdapter);
		viewPager.setCurrentItem(0);
		viewPager.setOnPageChangeListener(new AdviseTabPageListener(this));
	}
	
	private void showProgress() {
		// The dialog is built and shown only while the field is null; once it exists, later calls
		// leave it as it is.
		if (this.progressDialog == null) {
			this.progressDialog = new ProgressDialog(this);
			this.progressDialog.setMessage(getResources().getString(
					R.string.loading_indicator));
			this.progressDialog.setIndeterminate(false);
			// The dialog cannot be cancelled by touch; back key presses go to the
			// ReplyBackKeyListener attached below.
			this.progressDialog.setCancelable(false);
			this.progressDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			this.progressDialog.show();
			this.progressDialog.setOnKeyListener(new ReplyBackKeyListener(this));
		}
	}

	
	final void dismissProgress() {
		// Nothing is dismissed while the activity is finishing. Otherwise the dialog is closed
		// only if it exists and is showing.
		if (!isFinishing()) {
			if (this.progressDialog != null) {
				if (this.progressDialog.isShowing())
					this.progressDialog.dismiss();
			}
		}
	}
	final void initAdviseList() {
		// Every call replaces the list and adapter with new ones and sends a fresh request with
		// resetData true and no firstId, of type adviseType.
		this.adviseList = new ArrayList();
		this.adviseAdapter = new AdviseReplyAdapter(this, this.adviseList);
		showProgress();
		requestList(null, true, adviseType);
		this.adviseListView.setAdapter(adviseAdapter);
		this.adviseListView.setOnItemClickListener(new ReplyItemClickListener(this));
		// getLoadingLayoutProxy(false, true) addresses the pull-up loader at the end of the list,
		// and (true, false) the pull-down loader at the start. Each loader gets its own pull,
		// release and refreshing labels.
		this.adviseListView.getLoadingLayoutProxy(false, true).setRefreshingLabel(getResources().getString(R.string.pullup_loading_label));
		this.adviseListView.getLoadingLayoutProxy(false, true).setPullLabel(getResources().getString(R.string.pulluprefresh_pull));
		this.adviseListView.getLoadingLayoutProxy(false, true).setReleaseLabel(getResources().getString(R.string.pullup_refresh_label));
		this.adviseListView.getLoadingLayoutProxy(true, false).setRefreshingLabel(getResources().getString(R.string.downpull_loading_label));
		this.adviseListView.getLoadingLayoutProxy(true, false).setPullLabel(getResources().getString(R.string.pulldownrefresh_pull));
		this.adviseListView.getLoadingLayoutProxy(true, false).setReleaseLabel(getResources().getString(R.string.pulldownrefresh_release));
		this.adviseListView.setOnRefreshListener(new ReplyFirstListRefreshListener(this));
	}

	/** A tab change leaves the reply list's edit mode. */
	void leaveEditMode(boolean reset) {
		// With reset false, nothing changes.
		if (reset) {
			isEditing = false;
			filterCheckBox.setChecked(false);
			emptyLayout.setVisibility(View.GONE);
		}
	}

	final void initReplyList() {
		this.replyList = new ArrayList();
		// AskListTask makes a new replyAdapter for each answer and attaches it to the list.
		requestList(null, true, replyType);
		showProgress();
		this.replyListView.setAdapter(replyAdapter);
		// Pull-to-refresh and item clicks use reply-list listeners, separate from the advise
		// list's listeners.
		this.replyListView.setOnRefreshListener(new ReplySecondListRefreshListener(this));
		this.replyListView.getLoadingLayoutProxy(false, true).setRefreshingLabel(getResources().getString(R.string.pullup_loading_label));
		this.replyListView.getLoadingLayoutProxy(false, true).setPullLabel(getResources().getString(R.string.pulluprefresh_pull));
		this.replyListView.getLoadingLayoutProxy(false, true).setReleaseLabel(getResources().getString(R.string.pullup_refresh_label));
		this.replyListView.getLoadingLayoutProxy(true, false).setRefreshingLabel(getResources().getString(R.string.downpull_loading_label));
		this.replyListView.getLoadingLayoutProxy(true, false).setPullLabel(getResources().getString(R.string.pulldownrefresh_pull));
		this.replyListView.getLoadingLayoutProxy(true, false).setReleaseLabel(getResources().getString(R.string.pulldownrefresh_release));
		this.replyListView.setOnItemClickListener(new ReplyCheckItemClickListener(this));
	}
}
