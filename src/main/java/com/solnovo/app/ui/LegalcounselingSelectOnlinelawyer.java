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

	String appKey = "xU6Fl2qidcmELFfHLeaX";
	String listAction = "getlwlist";
	String listType = "3";
	String cityKey = "city";
	String lawFieldKey = "LingYu";
	String selectedCity = "";	//地区编号
	String selectedLawField = "";	//律师类别id
	int pageIndex = 1;
	boolean loaded = false;
	boolean hasInitialized = true;
	Handler handler = new SelectLawyerErrorHandler(this);
	ArrayList lawyers = new ArrayList();
	LawyerAdapter lawyerAdapter;
	PullToRefreshListView listView;

	/** 律师类别(名称沿用: city*是类别, lawField*是地区) */
	DropdownPopup cityPopup;
	KClassData cityProvider;
	TextView cityText;
	DropdownPopup lawFieldPopup;
	RegionData lawFieldProvider;
	TextView lawFieldText;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_onlinelawyer);
		listView = (PullToRefreshListView) findViewById(R.id.lawyer_list);
		cityText = (TextView) findViewById(R.id.lawyer_kind_text);
		lawFieldText = (TextView) findViewById(R.id.lawyer_area_text);
		cityProvider = new KClassData(this, appKey, true);
		lawFieldProvider = new RegionData(this, true);
		lawyerAdapter = new LawyerAdapter(this, lawyers, ImageLoader.getInstance(),
				((AppContext) getApplicationContext()).displayOptions);
		listView.setAdapter(lawyerAdapter);
		listView.setOnRefreshListener(new SelectLawyerRefreshListener(this));
		listView.setOnItemClickListener(new LawyerItemClickListener(this));
		findViewById(R.id.lawyer_back).setOnClickListener(this);
		findViewById(R.id.lawyer_kind_layout).setOnClickListener(this);
		findViewById(R.id.lawyer_area_layout).setOnClickListener(this);
		initStatusViews(findViewById(R.id.lawyer_parent), findViewById(R.id.lawyer_content), new RefreshClickListener(this));
		setViewState(1);
		new LawyerPageTask(this, true).execute("");
	}

	@Override
	public void onClick(View v) {
		int height = getResources().getDisplayMetrics().heightPixels / 2;
		switch (v.getId()) {
		case R.id.lawyer_back:
			AppManager.getInstance().finishActivity(this);
			break;
		case R.id.lawyer_kind_layout:
			cityPopup = new DropdownPopup(this, PopupMode.BOTH, cityProvider.getClasses(), height, cityText, null);
			cityPopup.setOnItemClickListener(new LawyerCategoryItemClickListener(this));
			cityPopup.setSecondaryItemClickListener(new OnlineLawyerItemClickListener(this));
			cityPopup.show(v);
			break;
		case R.id.lawyer_area_layout:
			lawFieldPopup = new DropdownPopup(this, PopupMode.BOTH, lawFieldProvider.getProvinces(), height, lawFieldText, null);
			lawFieldPopup.setOnItemClickListener(new LawyerFilterItemClickListener(this));
			lawFieldPopup.setSecondaryItemClickListener(new LawyerSimpleItemClickListener(this));
			lawFieldPopup.show(v);
			break;
		}
	}
}
