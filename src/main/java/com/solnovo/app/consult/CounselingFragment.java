/*
 * Shows a pull-to-refresh list of consultation replies and pages through it. A pull down calls
 * loadData with refresh true and a pull up calls it with false. Each call builds a request map and
 * runs a CounselingLoadTask, which moves page, fills questions behind the shared adapter and
 * updates loaded and firstLoad. Errors come back through handler. The view tree is built once and
 * kept in rootView.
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
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CounselingFragment extends StatusViewFragment implements View.OnClickListener{
	
	private View rootView;
	private String userId="";
	private AppContext appContext;
	private int pageSize=10;
	/**
	 * Current page number, starting at 1; CounselingLoadTask sets and moves it, not this class.
	 */
	int page=1;
	boolean firstLoad=true;
	/**
	 * Set true by CounselingLoadTask when a successful response fills or clears the list; onResume
	 * keeps reloading until then.
	 */
	boolean loaded=false;
	PullToRefreshListView listView;
	private LinearLayout loadingView,errorView;
	List questions;
	CounselingAdapter adapter;
	private final int stateIdle=0;
	boolean hasResponse=false;
	private final int stateEmpty=3;
	Handler handler=new CounselingHandler(this);
	
	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		// The root view is inflated, bound and initialised only on the first call; later calls
		// hand back the same tree.
		if(rootView==null){
			rootView=inflater.inflate(R.layout.fragment_main_tabgene, null);
			bindViews();
			initData();
		}
		// A kept root may still be attached to the previous container, and a view can have only
		// one parent, so it is detached before being returned.
		ViewGroup parent=(ViewGroup) rootView.getParent();
		if(parent!=null){
			parent.removeView(rootView);
		}
		return rootView;
	}
	
	//获取view
	private void bindViews() {
		listView=(PullToRefreshListView) rootView.findViewById(R.id.myListView);
		loadingView=(LinearLayout) rootView.findViewById(R.id.nodata1);
		errorView=(LinearLayout) rootView.findViewById(R.id.nodata2);
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		if(appContext!=null){
			appContext=null;
		}
	}
	
	
    /**
     * load 咨询问答data，refresh为true时从第一页加载
     */
    final void loadData(ParamNames params,boolean refresh) {
		// A fresh ParamNames supplies the key names and carries the map; the params argument only
		// picks the branch.
		ParamNames paramNames=new ParamNames();
		Map<String, Object> map=new HashMap<String, Object>();
		map.put(paramNames.getPkey(), paramNames.getAppKey());
		map.put(paramNames.getToken(),userId);
		map.put(paramNames.getAction(),ApiActions.greplyAction);
		map.put(paramNames.getGfdParam(),ClientConstants.gfdValue);
			// With params null, both branches send the same base map; a non-null params adds
			// pageSize on refresh and sends nothing otherwise.
			if(refresh){
					if(params==null){
						paramNames.setParams(map);
						new CounselingLoadTask(this,refresh).execute(paramNames);
					}else{
						map.put(paramNames.getPageSize(), pageSize);
						paramNames.setParams(map);
						new CounselingLoadTask(this,refresh).execute(paramNames);
					}
			}else{
				if(params==null){	
					paramNames.setParams(map);
					new CounselingLoadTask(this,refresh).execute(paramNames);
				}
			}
	}
	//init data
	private void initData() {
		appContext = (AppContext) getActivity().getApplication();
		// The app token is sent with each request under the token parameter.
		userId = appContext.getToken();
		initList();
		// 绑定listView错误处重试事件
		attachViews(loadingView, errorView, new CounselingRetryListener(this));
	}
	
	//init list
	private void initList(){
		questions=new ArrayList();
		adapter=new CounselingAdapter(this, questions);
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(new CounselingRefreshListener2(this));
		listView.getLoadingLayoutProxy(false, true).setRefreshingLabel(this.getResources()
				.getString(R.string.string_load));
		listView.getLoadingLayoutProxy(false, true).setPullLabel(this.getResources().getString(
				R.string.string_down));
		listView.getLoadingLayoutProxy(false, true).setReleaseLabel(this.getResources().getString(
				R.string.string_to_load));
		listView.getLoadingLayoutProxy(true, false).setRefreshingLabel(
				this.getResources().getString(R.string.pulldownrefresh_refreshing));
		listView.getLoadingLayoutProxy(true, false).setPullLabel(
				this.getResources().getString(R.string.string_up));
		listView.getLoadingLayoutProxy(true, false).setReleaseLabel(this.getResources().getString(
				R.string.string_to_refresh));
		listView.setOnItemClickListener(new CounselingItemClickListener(this));
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public void onResume() {
		super.onResume();
		// 判断是否回来才加载 典型的第一次加载
		if (firstLoad||!loaded) {
			showState(1);
			listView.setRefreshing();
		}
	}

}
