/*
 * Shows a pull-to-refresh list of consultations, loaded by MoreCounselingLoadTask into the
 * questions list the adapter displays. The filter button builds a category popup from KClassData.
 * A choice there leads to a reload through the selectkclass broadcast that MoreCounselingReceiver
 * handles. Tapping a row opens that question's detail page.
 */
package com.solnovo.app.ui;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.solnovo.app.AppContext;
import com.solnovo.app.AppManager;
import com.solnovo.app.R;
import com.solnovo.app.adapter.DetailItemAdapter;
import com.solnovo.app.data.KClassData;
import com.solnovo.app.model.UserProfile;
import com.solnovo.app.widget.DropdownPopup;
import com.solnovo.app.widget.PopupMode;

import java.util.ArrayList;

/**
 * 更多咨询: 公开的咨询列表, 可按分类筛选(分类弹出框发出selectkclass广播, 列表收到后按分类重新加载)
 */
public class LegalCounselingMoreCounselingActivity extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	KClassData dataLoader;
	DropdownPopup popupMenu;
	String selectedClassId = "";	//选中的分类id, 空为全部
	String appKey = "xU2Jo4fmhohFEJpLWumB";
	/**
	 * Page numbers start at 1.
	 */
	int pageIndex = 1;
	/**
	 * The adapter displays this same list object.
	 */
	ArrayList questions = new ArrayList();
	DetailItemAdapter adapter;
	PullToRefreshListView listView;
	private BroadcastReceiver receiver = new MoreCounselingReceiver(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_legalcounseling_more);
		dataLoader = new KClassData(this, appKey, true);
		listView = (PullToRefreshListView) findViewById(R.id.more_list);
		adapter = new DetailItemAdapter(this, questions, ImageLoader.getInstance(),
				((AppContext) getApplicationContext()).displayOptions);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		listView.setOnRefreshListener(new MoreCounselingRefreshListener(this));
		findViewById(R.id.more_back).setOnClickListener(this);
		findViewById(R.id.more_filter).setOnClickListener(this);
		initStatusViews(findViewById(R.id.more_parent), findViewById(R.id.more_content), this);
		// Registered here and unregistered in onDestroy, and the two calls must stay paired, or
		// Android reports the receiver as leaked.
		registerReceiver(receiver, new IntentFilter("com.solnovo.message.selectkclass"));
		reload();
	}

	void reload() {
		setViewState(1);
		new MoreCounselingLoadTask(this, true).execute();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.more_back:
			AppManager.getInstance().finishActivity(this);
			break;
		case R.id.more_filter:
			// 分类可能在打开本页后才下载完成, 所以每次打开时按当前数据建立
			popupMenu = new DropdownPopup(this, PopupMode.BOTH, dataLoader.getClasses(),
					getResources().getDisplayMetrics().heightPixels / 2, null, null);
			popupMenu.setOnItemClickListener(new LegalCounselingItemClickListener(this));
			popupMenu.setSecondaryItemClickListener(new LegalCounselingSelectListener(this));
			popupMenu.show(v);
			break;
		// Any other click comes from the status views, which got this activity as their listener
		// in onCreate, so it acts as a retry.
		default:
			reload();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		UserProfile question = (UserProfile) parent.getItemAtPosition(position);
		Intent intent = new Intent(this, LegalcounselingDetailActivity.class);
		// Each row's UserProfile carries the question's data. getAvatar is the "id" the detail
		// page keeps as counselingId, getId is realId, and getZipCode is the reply count.
		// "isBaoMi" is not set, so the detail page reads false.
		intent.putExtra("id", question.getAvatar());
		intent.putExtra("realId", question.getId());
		intent.putExtra("replaycount", question.getZipCode());
		startActivity(intent);
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(receiver);
		super.onDestroy();
	}
}
