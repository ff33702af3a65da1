/*
 * Lets the user pick areas of expertise from a two-level list. Categories on the left come from a
 * KClassData cache, and a KClassLoader is started when that cache is empty. Taps on left items go
 * to GoodAtAreaCategoryClickListener and taps on right items to GoodAtAreaItemClickListener. On
 * save, the third element of each selectedAreas row is joined into a comma-separated id string,
 * which GoodAtAreaSaveTask then submits. Saving needs at least one pick and a non-empty token;
 * without a token the user is sent to LoginActivity.
 */
package com.solnovo.app.ui;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.solnovo.app.AppContext;
import com.solnovo.app.AppManager;
import com.solnovo.app.R;
import com.solnovo.app.adapter.CheckableListAdapter;
import com.solnovo.app.adapter.SelectableAdapter;
import com.solnovo.app.data.KClassData;
import com.solnovo.app.data.KClassLoader;

import java.util.ArrayList;

public class UserGoodAtAreaActivity extends BaseActivity implements
		View.OnClickListener {

	// 返回按钮
	private TextView backView, titleView, doneView;
	private ImageView loadingIcon;
	private LinearLayout saveLayout;
	private ListView leftListView;
	ListView rightListView;
	private SparseArray areaData;
	private AppContext appContext;
	SelectableAdapter areaAdapter;
	CheckableListAdapter subAreaAdapter;
	SparseArray selectedItems;
	ArrayList<ArrayList<String>> selectedAreas;

	KClassData areaRepository;// 大类数据加载器
	String selectedAreaIds;//父选中
	EditText searchInput;
	private ProgressDialog progressDialog;
	/**
	 * The result code returned to the user info screen.
	 */
	int resultCode = 5;
	String areaCacheKey = "xU6Fl2qidcmELFfHLeaX";
	String editTag = "edit2";
	String areaTypeKey = "LingYu";
	String userToken = "";
	private DialogInterface.OnKeyListener keyListener = new GoodAtAreaKeyListener(
			this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 设置该Activity内容的主视图
		super.setContentView(R.layout.activity_info_ptype);
		bindViews();
		initData();
	}

	/**
	 * A field initializer, so it exists before onCreate builds the lists that use it.
	 */
	Handler handler = new GoodAtAreaHandler(this);

	private void bindViews() {
		// 返回按钮
		backView = (TextView) findViewById(R.id.back);
		// 标题文字
		titleView = (TextView) findViewById(R.id.main_head_title);
		// right text view
		doneView = (TextView) findViewById(R.id.top_save);
		// right button layout
		saveLayout = (LinearLayout) findViewById(R.id.save);
		// category data
		leftListView = (ListView) findViewById(R.id.category_list);
		// sub category data
		rightListView = (ListView) findViewById(R.id.sub_category_list);
		// load data progress bar
		loadingIcon = (ImageView) findViewById(R.id.tip_img);
		// search input field
		searchInput = (EditText) findViewById(R.id.searchInput);
	}

	private void initData() {
		appContext = (AppContext) getApplicationContext();
		userToken = appContext.getToken();
		titleView.setText("设置擅长领域");
		doneView.setText("完成");

		doneView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.top_size));
		loadingIcon.setVisibility(View.GONE);

		// setup the click-event listeners
		backView.setOnClickListener(this);
		saveLayout.setOnClickListener(this);
		// load area category data
		areaRepository = new KClassData(this, areaCacheKey, false);
		// Only a missing or empty cache starts the loader; areaData is read right after, so the
		// adapter gets whatever the cache holds at that moment.
		if (areaRepository.getClasses() == null
				|| areaRepository.getClasses().size() == 0) {
			new KClassLoader(areaRepository).execute("");
		}
		selectedItems = new SparseArray();
		selectedAreas = new ArrayList();
		rightListView.setOnItemClickListener(new GoodAtAreaItemClickListener(
				this));
		int primaryColor = getResources().getColor(
				R.color.search_code_text_color);
		int secondaryColor = getResources()
				.getColor(R.color.gray_trans_black);
		areaData = areaRepository.getClasses();
		// create area adapter
		areaAdapter = new SelectableAdapter(areaData, this, secondaryColor,
				primaryColor);
		leftListView.setAdapter(areaAdapter);
		// Once this listener is set, a tap on row 0 is simulated when there is data, so the first
		// category acts as if the user had tapped it; with no categories nothing is clicked.
		leftListView
				.setOnItemClickListener(new GoodAtAreaCategoryClickListener(this));
		// simulate first item
		if (areaData.size() > 0)
			leftListView.performItemClick(leftListView.getAdapter().getView(0,
					null, null), 0, leftListView.getItemIdAtPosition(0));
	}

	@Override
	public void dismissProgressDialog() {
		// Checks isFinishing and isShowing, so dismiss is not called on a closing activity or on a
		// dialog that is not shown.
		if (!isFinishing() && progressDialog != null
				&& progressDialog.isShowing())
			progressDialog.dismiss();
	}

	// 提交我的擅长领域
	private void submitAreas() {
		if (selectedAreas.size() <= 0) {
			showToast("请至少选择一个领域");
			return;
		}
		// The token is checked only after the selection, so an empty selection shows its toast
		// even when the user is logged out.
		if (userToken == null || userToken.equals("")) {
			showToast("获取登录信息失败，请重新登录");
			Intent intent = new Intent(UserGoodAtAreaActivity.this,
					LoginActivity.class);
			intent.putExtra("publish", "null");
			startActivity(intent);// 返回登录界面
			return;
		}

		// get selected area ids
		selectedAreaIds = "";
		// A comma goes before every row after the first; rows whose third elements are "12" and
		// "7" give "12,7".
		for (int i = 0; i < selectedAreas.size(); i++) {
			if (i >= 1)
				selectedAreaIds += ",";
			selectedAreaIds += (String) ((ArrayList) selectedAreas.get(i)).get(2);
		}
		// The joined ids are left in selectedAreaIds, and the task itself receives only an empty
		// string.
		new GoodAtAreaSaveTask(this).execute("");
	}

	// back/save listener
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// back
		case R.id.back:
			AppManager.getInstance().finishActivity(this);
			break;
		case R.id.save:
			submitAreas();
			break;
		}
	}

	@Override
	protected void onDestroy() {
		if (appContext != null)
			appContext = null;
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

}
