/*
 * Shows the user's own consultation questions in a pull-to-refresh list, lets them be
 * multi-selected and deleted, and opens a question's detail screen on tap. onCreateView inflates
 * once and binds views, then initData reads the token, starts the first request and registers two
 * broadcast receivers that onDestroy unregisters. QuestionListTask and DeleteQuestionTask do the
 * network work, and their results come back through ConsultHandler on the shared handler field.
 * Selection state lives in the adapter's checkedStates and selectedIds, which onClick, onItemClick
 * and SelectModeReceiver all update.
 */
package com.solnovo.app.consult;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solnovo.app.AppContext;
import com.solnovo.app.R;
import com.solnovo.app.model.ApiActions;
import com.solnovo.app.model.BroadcastActions;
import com.solnovo.app.model.ClientConstants;
import com.solnovo.app.model.ParamNames;
import com.solnovo.app.model.ReplyItem;
import com.solnovo.app.ui.LegalcounselingDetailActivity;
import com.solnovo.app.util.CommonUtils;
import com.solnovo.app.widget.ConfirmDialogBuilder;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class ConsultListFragment extends StatusViewFragment implements View.OnClickListener, AdapterView.OnItemClickListener{

	View rootView;
	PullToRefreshListView listView;
	RelativeLayout selectBar;
	CheckBox selectAllBox;
	private TextView deleteLabel;

	private LinearLayout emptyLayout;
	private RelativeLayout loadingLayout;

	AppContext appContext;
	List cachedItems;
	List items;
	ConsultListAdapter adapter;

	/**
	 * True while rows show checkboxes; SelectModeReceiver toggles it, and bindViews and
	 * onItemClick read it.
	 */
	boolean selectMode = false;
	/**
	 * Filled from the app context token in initData and sent as the token parameter of every
	 * request.
	 */
	private String userId = "";
	private int pageSize = 10;
	int page = 1;
	boolean firstLoad = true;
	boolean loading = false;
	private final int startMode = 0;
	boolean hasMore = false;
	/**
	 * Bound to the looper of the thread that creates the fragment, so task results reach
	 * ConsultHandler there.
	 */
	Handler handler = new ConsultHandler(this);

	private void bindViews(){
		listView = (PullToRefreshListView) rootView.findViewById(R.id.consult_lv_content);
		selectBar = (RelativeLayout) rootView.findViewById(R.id.consult_rl_select);
		selectAllBox = (CheckBox) rootView.findViewById(R.id.consult_cb_select_all);
		deleteLabel = (TextView) rootView.findViewById(R.id.consult_tv_delete);
		loadingLayout = (RelativeLayout) rootView.findViewById(R.id.consult_rl_load);
		emptyLayout = (LinearLayout) rootView.findViewById(R.id.consult_ll_empty);

		// The selection bar stays hidden until select mode is turned on.
		if(!selectMode){
			selectBar.setVisibility(View.GONE);
		}
	}

	/**
	 * Builds the app key, token, list action and gfd value into a new ParamNames and starts a
	 * QuestionListTask. Only whether paramNames is null matters; its contents are not read. A
	 * refresh with a non-null paramNames also sends the page size (10), while a non-refresh call
	 * with a non-null paramNames starts no request.
	 */
	void requestList(ParamNames paramNames, final boolean isRefresh){
		ParamNames params = new ParamNames();
		HashMap map = new HashMap();
		map.put(params.getPkey(), params.getAppKey());
		map.put(params.getToken(), userId);
		map.put(params.getAction(), ApiActions.gselfAction);
		map.put(params.getGfdParam(), ClientConstants.gfdValue);
		if(isRefresh){
			if (paramNames == null) {
				params.setParams(map);
				new QuestionListTask(this, isRefresh).execute(new ParamNames[]{params});
			} else {
				map.put(params.getPageSize(), pageSize);
				params.setParams(map);
				new QuestionListTask(this, isRefresh).execute(new ParamNames[]{params});
			}
		} else {
			if (paramNames == null) {
				params.setParams(map);
				new QuestionListTask(this, isRefresh).execute(new ParamNames[]{params});
			}
		}
	}

	/**
	 * s is the comma-joined id list built in onClick, e.g. "7,9", so one remove request carries
	 * all the ids; a null list only shows a toast.
	 */
	void deleteQuestion(String s){
		if(s != null){
			ParamNames params = new ParamNames();
			HashMap map = new HashMap();
			map.put(params.getPkey(), params.getAppKey());
			map.put(params.getAction(), ApiActions.removeAction);
			map.put(params.getId(), s);
			map.put(params.getToken(), userId);
			params.setParams(map);
			new DeleteQuestionTask(this).execute(new ParamNames[]{params});
		}else{
			Toast.makeText(getActivity(), "不能为空", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Must run after bindViews, since it wires listeners onto the bound views; userId has to be
	 * set before initRefresh sends the first request.
	 */
	private void initData(){
		appContext = ((AppContext)getActivity().getApplication());
		userId = appContext.getToken();
		items = new ArrayList();
		initRefresh();
		selectAllBox.setOnClickListener(this);
		deleteLabel.setOnClickListener(this);
		listView.setOnItemClickListener(this);
		// Hands the loading and empty layouts to StatusViewFragment, with a retry listener for the
		// error state.
		attachViews(loadingLayout, emptyLayout, new ConsultRetryListener(this));
		registerDeleteReceiver();
		registerSelectModeReceiver();
	}

	private void initRefresh(){
		cachedItems = new ArrayList();
		// Starts the first full load at once, before the refresh listener is attached.
		requestList(null, true);
		listView.setOnRefreshListener(new ConsultRefreshListener(this));
		// The first three label calls configure the end (pull-up) layout, and the next three
		// configure the start (pull-down) layout.
		listView.getLoadingLayoutProxy(false, true).setRefreshingLabel(getResources().getString(R.string.pull_refresh_srart_text));
		listView.getLoadingLayoutProxy(false, true).setPullLabel(getResources().getString(R.string.pull_refresh_srart_down_text));
		listView.getLoadingLayoutProxy(false, true).setReleaseLabel(getResources().getString(R.string.pull_refresh_srart_release_text));

		listView.getLoadingLayoutProxy(true, false).setRefreshingLabel(getResources().getString(R.string.pull_refresh_end_text));
		listView.getLoadingLayoutProxy(true, false).setPullLabel(getResources().getString(R.string.pull_refresh_end_up_text));
		listView.getLoadingLayoutProxy(true, false).setReleaseLabel(getResources().getString(R.string.pull_refresh_end_release_text));
	}

	private void registerSelectModeReceiver(){
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(BroadcastActions.broadcastAction);
		getActivity().registerReceiver(selectModeReceiver, intentFilter);
	}

	private void registerDeleteReceiver(){
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(BroadcastActions.broadcastChangeAction);
		getActivity().registerReceiver(deleteReceiver, intentFilter);
	}

	/**
	 * Registered in initData and unregistered in onDestroy; keeping them in fields gives
	 * unregisterReceiver the same instances.
	 */
	public BroadcastReceiver selectModeReceiver = new SelectModeReceiver(this);

	public  BroadcastReceiver deleteReceiver = new ClearListReceiver(this);

	/**
	 * Sent on broadcastAction, which this fragment's own selectModeReceiver also receives; that
	 * receiver acts only when the extra under broadcastKeyAction equals broadcastValueAction.
	 */
	final void sendRefreshBroadcast(){
		Intent intent = new Intent(BroadcastActions.broadcastAction);
		intent.putExtra(BroadcastActions.broadcastKeyChangeAction, BroadcastActions.broadcastKeyChangeAction);
		getActivity().sendBroadcast(intent);
	}

	/**
	 * Asks for confirmation before deleting; the positive button's listener receives the id list
	 * s.
	 */
	public void confirmDelete(View view, String s){
		ConfirmDialogBuilder dialogBuilder = new ConfirmDialogBuilder(getActivity());
		dialogBuilder.setMessage("咨询一旦删除后将无法恢复,");
		dialogBuilder.setDetail("请你慎重选择!");
		dialogBuilder.setTitle("提示");
		dialogBuilder.setPositiveButton("确定", new ConsultDeleteConfirmListener(this, s));
		dialogBuilder.setNegativeButton("取消", new CloseDialogListener(this));
		dialogBuilder.create().show();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.consult_cb_select_all:
				// Select all marks every adapter position as checked and adds each row's id to
				// selectedIds; clearing it unchecks them all and empties the set. Because
				// selectedIds is a set, repeated select-alls add no duplicates.
				if(selectAllBox.isChecked()) {
					for (int i = 0; i < adapter.getCount(); i++) {
						adapter.checkedStates.put(i, true);
						adapter.selectedIds.add(((ReplyItem) adapter.getItem(i)).getId());
					}
				} else {
					for(int i = 0; i< adapter.getCount(); i++){
						adapter.checkedStates.put(i, false);
					}
					adapter.selectedIds.clear();
				}
				adapter.notifyDataSetChanged();
				break;
			case R.id.consult_tv_delete:
				// Ids are joined with a trailing comma that removeLastChar strips, e.g. {7, 9}
				// gives "7,9," and then "7,9"; the set's iteration order decides the order of the
				// ids.
				if(adapter.selectedIds != null && !adapter.selectedIds.isEmpty()) {
					StringBuffer temp = new StringBuffer();
					for (String id : (HashSet<String>) adapter.selectedIds) {
						Log.i("ZPH", id + ",");
						temp.append(id+",");
					}
					Log.i("ZPH", "The String is" + CommonUtils.removeLastChar(temp.toString()));
					final String tempIds = CommonUtils.removeLastChar(temp.toString());
					confirmDelete(rootView, tempIds);
				} else {
					Toast.makeText(getActivity(), "你还没有选择", Toast.LENGTH_SHORT).show();
				}
				break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// The root view is kept across view recreations, so inflating, binding and the first load
		// happen only once per fragment instance.
		if(rootView == null){
			rootView = inflater.inflate(R.layout.fragment_consult_list_layout, null);
			bindViews();
			initData();
		}

		ViewGroup parent = (ViewGroup)rootView.getParent();
		// A view can have only one parent, so the cached root is detached from the container it
		// was last in before it is returned.
		if(parent != null) {
			parent.removeView(rootView);
		}
		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if(appContext != null){
			appContext = null;
		}

		// Both receivers were registered on the activity in initData, so they are unregistered
		// from it here.
		if(selectModeReceiver != null){
			getActivity().unregisterReceiver(selectModeReceiver);
		}

		if(deleteReceiver != null){
			getActivity().unregisterReceiver(deleteReceiver);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		if(selectMode) {
			Log.i("ZPH",position+"");
			ViewHolder viewHolder = (ViewHolder) view.getTag();
			viewHolder.checkBox.toggle();
			// checkedStates is keyed from 0 like the select-all loop, while the click position
			// here is one higher, hence position - 1; e.g. tapping the first row gives position 1
			// and key 0.
			adapter.checkedStates.put(position - 1, viewHolder.checkBox.isChecked());
			Log.i("ZPH", "Current position is" + position);
			// The select-all box is checked only when no tracked row is unchecked.
			if(adapter.checkedStates.containsValue(false)){
				selectAllBox.setChecked(false);
			} else {
				selectAllBox.setChecked(true);
			}
			adapter.notifyDataSetChanged();
		} else {
			ReplyItem replyItem = (ReplyItem) adapterView.getItemAtPosition(position);
			Intent intent = new Intent(getActivity(), LegalcounselingDetailActivity.class);
			intent.putExtra("realId", replyItem.getId());
			// isBaoMi is true only when getBaoMi is "1"; a null value is turned into an empty
			// string first, so it yields false.
			intent.putExtra("isBaoMi", CommonUtils.nullToEmpty(replyItem.getBaoMi()).equals("1") ?true : false);
			Log.i("ZPH", "The filePath is" + replyItem.getFilePath() + "" + "id is" + replyItem.getId() + "replaycount is " + replyItem.getReplyCount());
			intent.putExtra("id", replyItem.getFilePath());
			intent.putExtra("replaycount", replyItem.getReplyCount());
			startActivity(intent);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Refreshes on every resume unless a load is in progress; firstLoad forces the refresh
		// either way.
		if (firstLoad || !loading) {
			showState(1);
			listView.setRefreshing();
		}
	}
}
