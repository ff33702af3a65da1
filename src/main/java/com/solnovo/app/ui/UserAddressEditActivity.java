/*
 * Lets the user pick a province, city and district from three lists backed by RegionData,
 * preselects the address passed in the "address" extra and saves the choice. Only the province
 * list gets an adapter in onCreate. selectCurrent reads each list's adapter only after it has
 * clicked a row in the previous list, so the city and district lists are searched only if that
 * click gave them an adapter. needAutoSelect is raised for the whole of that walk. Save runs
 * SelectAddressTask, and back closes the screen through AppManager.
 */
package com.solnovo.app.ui;

import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.solnovo.app.AppContext;
import com.solnovo.app.AppManager;
import com.solnovo.app.R;
import com.solnovo.app.adapter.SelectableAdapter;
import com.solnovo.app.data.RegionData;
import com.solnovo.app.model.ApiActions;
import com.solnovo.app.model.ParamNames;

import java.util.ArrayList;

/**
 * 修改所在地区：省、市、区三列选择，保存后以 resultCode 作为结果码返回个人资料页
 */
public class UserAddressEditActivity extends BaseActivity implements
		View.OnClickListener {
	RegionData areaLoader;
	SelectableAdapter provinceAdapter, cityAdapter, districtAdapter;
	/**
	 * Only districtData is initialised here; cityData starts as null.
	 */
	SparseArray cityData, districtData = new SparseArray();
	ListView provinceListView, cityListView, districtListView;
	int normalColor, selectedColor;
	// 当前选中的省份序号
	int provinceIndex;
	String provinceName, cityName, districtName;
	// 预选当前地址时为 true，此时各列表的点击不改动 addressText
	boolean needAutoSelect = false;
	String addressText, addressId;
	TextView addressEdit;
	String typeName = "AreaName";
	String signKey = new ParamNames().getAppKey();
	String mode = ApiActions.edit2Action;
	String userToken;
	// 结果码，与个人资料页修改地区的请求码相同
	int resultCode = 8;
	Handler handler = new AddressEditErrorHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_address_edit);
		((TextView) findViewById(R.id.main_head_title)).setText(R.string.address_edit_title);
		findViewById(R.id.back).setOnClickListener(this);
		findViewById(R.id.save).setOnClickListener(this);
		addressEdit = (TextView) findViewById(R.id.address_text);
		provinceListView = (ListView) findViewById(R.id.province_list);
		cityListView = (ListView) findViewById(R.id.city_list);
		districtListView = (ListView) findViewById(R.id.district_list);
		userToken = ((AppContext) getApplication()).getToken();
		normalColor = getResources().getColor(R.color.white);
		selectedColor = getResources().getColor(R.color.LightGray);
		areaLoader = new RegionData(this, false);
		provinceAdapter = new SelectableAdapter(areaLoader.getProvinces(), this,
				normalColor, selectedColor);
		provinceListView.setAdapter(provinceAdapter);
		provinceListView.setOnItemClickListener(new ProvinceClickListener(this));
		cityListView.setOnItemClickListener(new CityClickListener(this));
		districtListView.setOnItemClickListener(new DistrictClickListener(this));
		// This is null when the extra is missing, and selectCurrent then returns at once.
		addressText = getIntent().getStringExtra("address");
		addressEdit.setText(addressText);
		selectCurrent();
	}

	// 按“省-市-区”的名称依次选中当前地址
	private void selectCurrent() {
		if (addressText == null) {
			return;
		}
		// For example, "P-C-D" gives three names, matched in turn against column 2 of the
		// province, city and district rows. Parts beyond the third are ignored. A name that
		// matches no row is skipped, and the next list is still searched with whatever adapter it
		// holds.
		String[] names = addressText.split("-");
		ListView[] lists = { provinceListView, cityListView, districtListView };
		needAutoSelect = true;
		for (int i = 0; i < names.length && i < lists.length; i++) {
			ListAdapter adapter = lists[i].getAdapter();
			for (int p = 0; adapter != null && p < adapter.getCount(); p++) {
				if (names[i].equals(((ArrayList) adapter.getItem(p)).get(2))) {
					// addressId ends as the id of the deepest level that matched, so it is the
					// district's id when all three names match.
					addressId = (String) ((ArrayList) adapter.getItem(p)).get(0);
					// A null view, with the position also passed as the id, fires the list's item
					// click listener just as a tap would.
					lists[i].performItemClick(null, p, p);
					break;
				}
			}
		}
		// This is reset after the walk, so later clicks on the lists are handled with the flag
		// false.
		needAutoSelect = false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			AppManager.getInstance().finishActivity(this);
			break;
		case R.id.save:
			new SelectAddressTask(this).execute();
			break;
		}
	}
}
