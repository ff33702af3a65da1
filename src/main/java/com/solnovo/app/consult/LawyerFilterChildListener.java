/*
 * A tap in the secondary list of a filter popup applies that row at once; area true sets the area
 * filter and false the lawyer-class filter.
 */
package com.solnovo.app.consult;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

/**
 * 筛选弹窗右列(城市或小类)的点击: 按这一项筛选
 */
class LawyerFilterChildListener implements AdapterView.OnItemClickListener {
	final LawyerMapFragment owner;
	private final boolean area;

	LawyerFilterChildListener(LawyerMapFragment owner, boolean area) {
		this.owner = owner;
		this.area = area;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		owner.applyFilter(area, (ArrayList) parent.getItemAtPosition(position));
	}
}
