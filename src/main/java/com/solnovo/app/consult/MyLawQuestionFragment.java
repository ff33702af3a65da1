/*
 * Shows a pull-to-refresh list of the user's questions, loaded page by page. onCreateView builds
 * the view once. initData keeps the application object and attaches the status views, and initList
 * hands the shared items list to MyLawQuestionAdapter. No request starts during setup. Loading
 * begins when the list's refresh calls MyPullDownRefreshListener, and each loadData call then
 * starts a MyLawQuestionLoadTask with a fresh parameter map.
 */
package com.solnovo.app.consult;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.solnovo.app.AppContext;
import com.solnovo.app.R;
import com.solnovo.app.model.ApiActions;
import com.solnovo.app.model.ClientConstants;
import com.solnovo.app.model.ParamNames;
import com.solnovo.app.model.ReplyItem;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyLawQuestionFragment extends StatusViewFragment implements
		View.OnClickListener {

	private View rootView;
	private AppContext appContext;
	PullToRefreshListView listView;
	MyLawQuestionAdapter adapter;
	List items;
	private LinearLayout loadingLayout;
	private LinearLayout errorLayout;
	/**
	 * The login token sent with each request.
	 */
	private String token = "";
	private int pageSize = 10;
	int pageIndex = 1;
	/**
	 * onResume starts a refresh while firstLoad is true or dataLoaded is false; neither field is
	 * changed in this class.
	 */
	boolean firstLoad = true;
	boolean dataLoaded = false;
	private final int type=0;
	boolean loaded = false;
	Handler handler = new MyLawQuestionHandler(this);


	private void initViews() {
		listView = (PullToRefreshListView) rootView
				.findViewById(R.id.consultings_listview);
		loadingLayout = (LinearLayout) rootView.findViewById(R.id.loading_view);
		errorLayout = (LinearLayout) rootView.findViewById(R.id.status_view);
		
	}

	/**
	 * 获取我的咨询问答列表数据
	 */
	final void loadData(ParamNames paramNames, boolean isRefresh) {
		// The token is read again on each call, so a changed login is picked up. appContext must
		// be set; it holds a value from initData until onDestroy clears it.
		token = appContext.getToken();
		// A new parameter map is built per call, so nothing from earlier requests carries over;
		// paramNames only chooses the branch.
		ParamNames paramNames2=new ParamNames();
		Map<String, Object> params = new HashMap<String, Object>();
		params.put(paramNames2.getPkey(), paramNames2.getAppKey());
		params.put(paramNames2.getToken(), token);
		params.put(paramNames2.getAction(), ApiActions.g1to1Action);
		params.put(paramNames2.getGfdParam(), ClientConstants.gfdValue);
		
		if (isRefresh) {
			if (paramNames == null) {
				paramNames2.setParams(params);
				new MyLawQuestionLoadTask(this,isRefresh).execute(new ParamNames[]{paramNames2});
			} else {
				// 分页
				params.put(paramNames2.getPageSize(), pageSize);
				paramNames2.setParams(params);
				new MyLawQuestionLoadTask(this,isRefresh).execute(new ParamNames[]{paramNames2});
			}
		} else {
			// With isRefresh false, a task starts only when paramNames is null, which is what the
			// pull-up listener passes.
			if(paramNames==null){
				paramNames2.setParams(params);
				new MyLawQuestionLoadTask(this,isRefresh).execute(new ParamNames[]{paramNames2});	
			}
		}
	}


	private void initData() {
		appContext = (AppContext) getActivity().getApplication();
		attachViews(loadingLayout, errorLayout, new MyLawQuestionRetryListener(this));
		// initList starts no request, unlike LawQuestionFragment; the first load waits for a
		// refresh of the list.
		initList();
	}

	private void initList() {
		items = new ArrayList<ReplyItem>();
		adapter = new MyLawQuestionAdapter(this,items);
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(new MyPullDownRefreshListener(this));
		// Proxy (false, true) sets the pull-up footer labels; (true, false) sets the pull-down
		// header labels.
		listView.getLoadingLayoutProxy(false, true).setRefreshingLabel(getResources().getString(R.string.pullup_refreshing_label));
		listView.getLoadingLayoutProxy(false, true).setPullLabel(getResources().getString(R.string.pullup_label));
		listView.getLoadingLayoutProxy(false, true).setReleaseLabel(getResources().getString(R.string.default_pullup_release_label));
		listView.getLoadingLayoutProxy(true, false).setRefreshingLabel(getResources().getString(R.string.pulldown_refreshing_label));
		listView.getLoadingLayoutProxy(true, false).setPullLabel(getResources().getString(R.string.pulldown_label));
		listView.getLoadingLayoutProxy(true, false).setReleaseLabel(getResources().getString(R.string.default_pulldown_release_label));
		listView.setOnItemClickListener(new MyConsultItemClickListener(this));
		
	}


	@Override
	public void onClick(View v) {
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// The view is inflated only once and reused. It is removed from any previous parent first,
		// because a view that still has a parent cannot be added to a new one.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_my_law_question, null);
			initViews();
			initData();
		}
		ViewGroup viewGroup = (ViewGroup) rootView.getParent();
		if (viewGroup != null) {
			viewGroup.removeView(rootView);
		}
		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (appContext != null) {
			appContext = null;
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		// showState(1) is called before setRefreshing() on each resume until data has loaded.
		if(firstLoad || !dataLoaded){
		showState(1);
		listView.setRefreshing();
		}
	}

}
