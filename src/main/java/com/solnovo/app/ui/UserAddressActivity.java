/*
 * Shows provinces as the groups of an expandable list and each province's cities as its children,
 * built from RegionData rows, and sends the tapped city to the server. onCreate fills provinceList
 * and cityList in the same loop, so index i of both lists refers to the same province;
 * onChildClick relies on this when it looks up the group and child positions. A child tap builds a
 * ParamNames request with the user's token, the app key, the edit action, the address text and the
 * city id, and runs it through SaveAddressTask. showProgress and dismissProgress share a single
 * dialog through the progressDialog field.
 */
package com.solnovo.app.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.solnovo.app.AppContext;
import com.solnovo.app.R;
import com.solnovo.app.data.RegionData;
import com.solnovo.app.model.ApiActions;
import com.solnovo.app.model.ParamNames;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 选择地址：省份为分组、城市为子项，点选城市即保存
 */
public class UserAddressActivity extends BaseActivity implements
		ExpandableListView.OnChildClickListener {
	// 每项为 HashMap，键 id、CityName
	List provinceList = new ArrayList();
	// 第 i 项为第 i 个省份的城市列表
	List cityList = new ArrayList();
	Handler handler = new AddressErrorHandler(this);
	boolean isLoading = false;
	private ProgressDialog progressDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_address);
		((TextView) findViewById(R.id.main_head_title)).setText(R.string.address_edit_title);
		RegionData regions = new RegionData(this, false);
		SparseArray provinces = regions.getProvinces();
		for (int i = 0; i < provinces.size(); i++) {
			provinceList.add(toMap((ArrayList) provinces.get(i)));
			SparseArray cities = regions.getCities(i);
			ArrayList cityMaps = new ArrayList();
			for (int j = 0; j < cities.size(); j++) {
				cityMaps.add(toMap((ArrayList) cities.get(j)));
			}
			cityList.add(cityMaps);
		}
		ExpandableListView listView = (ExpandableListView) findViewById(R.id.address_list);
		listView.setAdapter(new CityListAdapter(this, this));
		listView.setOnChildClickListener(this);
	}

	/**
	 * Keeps column 0 of a region row as the id and column 2 as the name; every other column is
	 * dropped.
	 */
	private HashMap toMap(ArrayList row) {
		HashMap map = new HashMap();
		map.put("id", row.get(0));
		map.put("CityName", row.get(2));
		return map;
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v, int group,
			int child, long id) {
		HashMap province = (HashMap) provinceList.get(group);
		HashMap city = (HashMap) ((ArrayList) cityList.get(group)).get(child);
		ParamNames params = new ParamNames();
		HashMap map = new HashMap();
		map.put(params.getToken(), ((AppContext) getApplication()).getToken());
		map.put(params.getPkey(), params.getAppKey());
		map.put(params.getAction(), ApiActions.edit2Action);
		// The province and city names are joined with a dash, so province "A" and city "B" give
		// "A-B".
		map.put(params.getAddress(), province.get("CityName") + "-" + city.get("CityName"));
		map.put(params.getAreaId(), city.get("id"));
		params.setParams(map);
		new SaveAddressTask(this).execute(params);
		// Returning true marks the click as handled.
		return true;
	}

	void showProgress() {
		progressDialog = ProgressDialog.show(this, null, getString(R.string.isloading));
		progressDialog.setOnKeyListener(new AddressBackKeyListener(this));
	}

	/**
	 * The null check covers a call made before showProgress has ever run.
	 */
	void dismissProgress() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}
}
