/*
 * Fragment listing the current user's consultation questions, with pull-to-refresh paging, an edit
 * mode with per-row and select-all check boxes, and batch deletion. onCreateView builds the view
 * once and wires the views before initData, which reads the token, starts the first refresh and
 * registers the two broadcast receivers. Requests run in QueryTask and DeleteTask, which, like the
 * receivers, change this fragment's package-private fields (questions, questionAdapter, editMode,
 * pageNumber) directly and post UI work to QuestionHandler. Edit mode is entered only through the
 * broadcast handled by EditToggleReceiver.
 */
package com.solnovo.app.consult;

import android.app.ProgressDialog;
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
import android.view.ViewGroup.LayoutParams;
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 我的咨询Fragment
 * 
 */
public class QuestionListFragment extends StatusViewFragment implements View.OnClickListener,AdapterView.OnItemClickListener{

	/**
	 * Application object; its token identifies the user in requests, and its app-ready flag gates
	 * edit mode.
	 */
	AppContext appContext;
	private View rootView;
	PullToRefreshListView listView;  //ListView
	private  RelativeLayout errorLayout;
	RelativeLayout editBar;
	private TextView deleteButton;
	CheckBox selectAllBox;

	/**
	 * Backing list of ReplyItem rows; the adapter's getCount and getItem read it, so it must be
	 * non-null before the first row is drawn.
	 */
	List questions;  //列表集合对象	
	List pendingQuestions;

	QuestionAdapter questionAdapter;
	private ProgressDialog progressDialog;
	
	private LinearLayout loadingLayout;
	/**
	 * True while rows show check boxes; EditToggleReceiver turns it on and off, and
	 * DeleteDoneReceiver and DeleteTask turn it off.
	 */
	boolean editMode = false;
	/**
	 * Filled from appContext.getToken() in initData and sent as the token parameter of both the
	 * list and delete requests.
	 */
	private String userId ="" ;
	private int pageSize =10;
	/**
	 * Page being requested, starting at 1; QueryTask sets it in its constructor and moves it back
	 * after a failed pull-up.
	 */
	int pageNumber = 1;
	/**
	 * Cleared after the first list result of any kind is handled.
	 */
	boolean firstLoad =true;
	/**
	 * Set only in the QueryTask branches that show rows or the empty state; while it is false,
	 * onResume reloads.
	 */
	boolean hasLoaded = false;
	private final int defaultMode = 0;
	boolean hasData = false;
	private final int maxSelect = 2;

	/**
	 * Receives message codes 0, -2 and 1 from the tasks and receivers; it is created with the
	 * fragment, so it exists before the first request.
	 */
	Handler handler = new QuestionHandler(this);

	public BroadcastReceiver editToggleReceiver  = new EditToggleReceiver(this);
	public BroadcastReceiver deleteDoneReceiver  = new DeleteDoneReceiver(this);

	/**
	 * 初始化view视图
	 */
	private void initViews(){
		// Looks up views from rootView, so this must run after inflation and before initData
		// attaches listeners to them.
		listView = (PullToRefreshListView) rootView.findViewById(R.id.listview);
		editBar = (RelativeLayout) rootView.findViewById(R.id.myrepy_edit_bar);
		selectAllBox = (CheckBox) rootView.findViewById(R.id.checbox_select_all);
		deleteButton = (TextView) rootView.findViewById(R.id.btn_delete);
		errorLayout = (RelativeLayout) rootView.findViewById(R.id.error_layout);
		loadingLayout = (LinearLayout) rootView.findViewById(R.id.loading_layout);
		
	    //初始化默认编辑状态隐藏
		if(!editMode){
			editBar.setVisibility(View.GONE);
		}		
	}


	/**
	 * Builds the list request parameters (app key, token, action, a fixed constant and status
	 * value 2) and starts a QueryTask, where isRefresh chooses between page 1 and the next page.
	 * Every call shown passes null for _parames; with non-null parameters a refresh also sends
	 * pageSize, and a pull-up starts no task.
	 */
	void requestList(ParamNames _parames, boolean isRefresh){
		ParamNames paramNames =new ParamNames();
		Map paramMap =new HashMap();
		paramMap.put(paramNames.getPkey(), paramNames.getAppKey());
		paramMap.put(paramNames.getToken(), userId);
		paramMap.put(paramNames.getAction(), ApiActions.gselfAction);
		paramMap.put(paramNames.getGfdParam(), ClientConstants.gfdValue);
		paramMap.put(paramNames.getStatus(), 2);
		if(isRefresh)
		{
			if(_parames ==null)
			{
				paramNames.setParams(paramMap);
				new QueryTask(this, isRefresh).execute(paramNames);	
			}else{
				paramMap.put(paramNames.getPageSize(), pageSize);											
				paramNames.setParams(paramMap);
				new QueryTask(this, isRefresh).execute(paramNames);
			}
		}else{
			if(_parames ==null)
			{
				paramNames.setParams(paramMap);
				new QueryTask(this, isRefresh).execute(paramNames); 
			}
		}
	}
	
	/**
	 * Starts a DeleteTask for one id or a comma-joined list of ids, sending app key, remove
	 * action, ids and token; a null id only shows a toast.
	 */
	void deleteQuestion(String id){
		if(id !=null)
		{
			ParamNames paramNames = new ParamNames();
			Map paramMap = new HashMap();
			paramMap.put(paramNames.getPkey(), paramNames.getAppKey());
			paramMap.put(paramNames.getAction(), ApiActions.removeAction);
			paramMap.put(paramNames.getId(), id);
			paramMap.put(paramNames.getToken(), userId);
			paramNames.setParams(paramMap);
			new DeleteTask(this).execute(paramNames);
		}else{
			Toast.makeText(getActivity(), "不能为空", Toast.LENGTH_SHORT).show();
		}
	}

	private void initData(){
		
		// The token must be read before initRefresh because the first list request sends userId.
		appContext=(AppContext) getActivity().getApplicationContext();
		userId = appContext.getToken();
		pendingQuestions = new ArrayList();
		initRefresh();
		selectAllBox.setOnClickListener(this);
		deleteButton.setOnClickListener(this);
		listView.setOnItemClickListener(this);

		attachViews(loadingLayout, errorLayout, new QuestionRetryListener(this));
		registerToggleReceiver();
		registerDeleteDoneReceiver();
	}

	
	private void initRefresh() {
		// questions is created before the first request so that the adapter and QueryTask have a
		// list to fill; the labels are set separately for the pull-up end (false, true) and the
		// pull-down end (true, false).
		questions = new ArrayList();
		requestList(null, true);
		listView.setOnRefreshListener(new PullRefreshListener(this));
		listView.getLoadingLayoutProxy(false, true).setRefreshingLabel(getResources().getString(R.string.filter_list_refreshing_label));
		listView.getLoadingLayoutProxy(false, true).setPullLabel(getResources().getString(R.string.filter_list_pull_label));
		listView.getLoadingLayoutProxy(false, true).setReleaseLabel(getResources().getString(R.string.filter_list_release_label));

		listView.getLoadingLayoutProxy(true, false).setRefreshingLabel(getResources().getString(R.string.filter_list_refresh_refreshing_label));
		listView.getLoadingLayoutProxy(true, false).setPullLabel(getResources().getString(R.string.filter_list_refresh_pull_label));
		listView.getLoadingLayoutProxy(true, false).setReleaseLabel(getResources().getString(R.string.filter_list_refresh_refresh_release_label));
	}

	/**
	 * Both receivers are registered once in initData and unregistered in onDestroy.
	 */
	private void registerToggleReceiver(){
		IntentFilter intentFilter=new IntentFilter();
		intentFilter.addAction(BroadcastActions.broadcastAction);	
		getActivity().registerReceiver(editToggleReceiver, intentFilter);
	}

	private void registerDeleteDoneReceiver() {
		IntentFilter intentFilter= new IntentFilter();
		intentFilter.addAction(BroadcastActions.broadcastChangeAction);
		getActivity().registerReceiver(deleteDoneReceiver, intentFilter);
	}
	
	
	final void showProgress(){
		// Creates a dialog only when none is held, so a second call while one is open does
		// nothing; the dialog is not cancelable, and ProgressCancelListener hides it on the back
		// key instead.
		if(progressDialog ==null)
		{
			progressDialog = new ProgressDialog(getActivity());
			progressDialog.setMessage(getResources().getString(R.string.bingding_progess_title));
			progressDialog.setIndeterminate(false);
			progressDialog.setCancelable(false);
			progressDialog.getWindow().setLayout(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);		
			progressDialog.show();
			progressDialog.setOnKeyListener(new ProgressCancelListener(this));
		}
    }
	
	final void hideProgress() {
		// Checking isShowing and nulling the field lets the next showProgress build a fresh
		// dialog; nothing is done while the activity is finishing.
		if(!getActivity().isFinishing() &&progressDialog !=null && progressDialog.isShowing())
		{
			progressDialog.dismiss();
			progressDialog = null;
		}
		
	}

	/**
	 * The extra key is used as its own value, which MyConsultAskActivity's ConsultAskReceiver
	 * checks for.
	 */
	final void sendRefreshBroadcast(){
		Intent intent = new Intent(BroadcastActions.broadcastAction);
		intent.putExtra(BroadcastActions.broadcastKeyChangeAction, BroadcastActions.broadcastKeyChangeAction);
		getActivity().sendBroadcast(intent);
	}

	public void showDeleteDialog(View view,final String id){
		// id is the comma-joined selection: confirming passes it to deleteQuestion through
		// DeleteConfirmListener, and cancelling only closes the dialog.
		ConfirmDialogBuilder builder = new ConfirmDialogBuilder(getActivity());
		builder.setTitle(getResources().getString(R.string.confirm_delete_item));
		builder.setMessage(getResources().getString(R.string.confirm_delete_item_question));
		builder.setTip(getResources().getString(R.string.dialog_tip));
		builder.setPositiveButton(getResources().getString(R.string.confirm), new DeleteConfirmListener(this, id));		
		builder.setNegativeButton(getResources().getString(R.string.cancel), new DeleteCancelListener(this));
		builder.create().show();
	}
	
	/**
	 * Select-all writes every row into checkedMap and every row's id into selectedIds; unchecking
	 * clears the set at once.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.checbox_select_all:
		{  
			if(this.selectAllBox.isChecked())
			{
				for(int i =0;i<this.questionAdapter.getCount();i++)
				{
					this.questionAdapter.checkedMap.put(i, true);									
					this.questionAdapter.selectedIds.add(((ReplyItem) this.questionAdapter.getItem(i)).getId());
				}
			}
			else{
				for(int i =0;i<this.questionAdapter.getCount();i++)
				{
					this.questionAdapter.checkedMap.put(i, false);
				}
				this.questionAdapter.selectedIds.clear();
			}		
			this.questionAdapter.notifyDataSetChanged();
		}
		break;
		case R.id.btn_delete:
			//删除选择的咨询
		{			
			if(this.questionAdapter.selectedIds !=null && !this.questionAdapter.selectedIds.isEmpty())
			{
				// Each id is appended with a trailing comma in HashSet iteration order, so ids 12
				// and 7 give "12,7," or "7,12,", and removeLastChar is applied to that text before
				// the confirmation dialog opens.
				StringBuffer stringBuffer = new StringBuffer();
				Iterator<String> iterator = this.questionAdapter.selectedIds.iterator();
				while(iterator.hasNext())
				{
					String id = iterator.next();
					Log.i("ZPH", id +",");
					stringBuffer.append(id +",");
				}
				Log.i("ZPH", "The String is" + CommonUtils.removeLastChar(stringBuffer.toString()));
				String deleteIds = CommonUtils.removeLastChar(stringBuffer.toString());				
				this.showDeleteDialog(this.rootView, deleteIds);
			}else{
				Toast.makeText(getActivity(), "你还没有选择", Toast.LENGTH_SHORT).show();
			}
		}
			break;
		default:
			break;
		}		
	}
	

	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container,  @Nullable Bundle savedInstanceState) {		
		// The view is inflated and initialized only once and is reused when the fragment's view is
		// recreated, so requests and receiver registration are not repeated.
		if(rootView ==null)
		{
			rootView = inflater.inflate(R.layout.my_reply_fragment_layout, null);
			initViews();			
			initData();
		}
		ViewGroup vgParent = (ViewGroup) rootView.getParent();
		// A cached view may still be attached to its previous container, and a view can have only
		// one parent, so it is detached before being returned.
		if(vgParent !=null)
		{
			vgParent.removeView(rootView);
		}		
        return rootView;
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		if(appContext !=null)
		{
			appContext =null;
		}
		if(editToggleReceiver !=null)
		{
			getActivity().unregisterReceiver(editToggleReceiver);
		}
		if(deleteDoneReceiver !=null)
		{
			getActivity().unregisterReceiver(deleteDoneReceiver);
		}
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		if(this.editMode){
	      // In edit mode a tap toggles the row's check box through its view holder. The map key is
	      // position minus one, so tapping list position 3 updates entry 2, and select-all is
	      // checked only when no entry in checkedMap is false.
	      QuestionViewHolder holder = (QuestionViewHolder) view.getTag();
	      holder.checkBox.toggle();	   
	      this.questionAdapter.checkedMap.put(position-1, holder.checkBox.isChecked());
	      Log.i("ZPH", "Current position is"+position);
	      if(this.questionAdapter.checkedMap.containsValue(false))
	      {
	    	  this.selectAllBox.setChecked(false);
	      }else{
	    	  this.selectAllBox.setChecked(true);
	      }
	      this.questionAdapter.notifyDataSetChanged();
		}else{
			//默认状态，打开咨询详情
			ReplyItem item = (ReplyItem) parent.getItemAtPosition(position);
			// Outside edit mode the detail screen gets the item id as realId, isBaoMi true only
			// when getBaoMi is "1", the file path under the key id, and the reply count.
			Intent intent = new Intent(getActivity(), LegalcounselingDetailActivity.class);
			intent.putExtra("realId", item.getId());
			intent.putExtra("isBaoMi", CommonUtils.nullToEmpty(item.getBaoMi()).equals("1") ? true : false);
			Log.i("ZPH", "The filePath is"+item.getFilePath()+"id is"+item.getId()+"replaycount is "+item.getReplyCount());
			intent.putExtra("id", item.getFilePath());
			intent.putExtra("replaycount", item.getReplyCount());
			startActivity(intent);
		}
		
	}
	
	@Override
	public void onPause() {
		super.onPause();
	}
	
	/**
	 * showState(1) is shown before setRefreshing, which starts the pull-down request through
	 * PullRefreshListener.
	 */
	@Override
	public void onResume() {
		super.onResume();
		// firstLoad is cleared after any list result, but hasLoaded is set only when rows or the
		// empty state are shown, so after a failed first load each resume retries the refresh.
		if(firstLoad ||  !hasLoaded)
		{
			showState(1);
			listView.setRefreshing();
		}
		
	}
}
