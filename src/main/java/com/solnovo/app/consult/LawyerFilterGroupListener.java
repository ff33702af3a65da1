/*
 * Handles taps in a filter popup's group list; area true uses the area popup with its cities,
 * false the class popup with its sub-classes.
 */
package com.solnovo.app.consult;

import android.util.SparseArray;
import android.view.View;
import android.widget.AdapterView;

import com.solnovo.app.widget.DropdownPopup;

import java.util.ArrayList;

/**
 * 筛选弹窗左列(省份或大类)的点击: 有下级时在右列列出下级, 没有时直接按这一项筛选
 */
class LawyerFilterGroupListener implements AdapterView.OnItemClickListener {
	final LawyerMapFragment owner;
	private final boolean area;

	LawyerFilterGroupListener(LawyerMapFragment owner, boolean area) {
		this.owner = owner;
		this.area = area;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		DropdownPopup popup = area ? owner.leftPanel : owner.rightPanel;
		SparseArray children = area ? owner.areaData.getCities(position) : owner.fieldData.getSubClasses(position);
		popup.getCurrentAdapter().setSelectedPosition(position);
		popup.getCurrentAdapter().notifyDataSetChanged();
		// A null or empty child list means the row has nothing below it, for example a province
		// without cities, so it is applied at once; otherwise the popup switches to the children.
		if (children == null || children.size() == 0) {
			owner.applyFilter(area, (ArrayList) parent.getItemAtPosition(position));
		} else {
			popup.setData(children);
		}
	}
}
