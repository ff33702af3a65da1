/*
 * Opens the detail screen for the tapped row, using the ArticleInfo id at that position as the
 * lawyer id.
 */
package com.solnovo.app.consult;

import android.view.View;
import android.widget.AdapterView;

import com.solnovo.app.model.ArticleInfo;

/**
 * 点击律师列表的一行: 打开该律师的详情
 */
class LawyerRowClickListener implements AdapterView.OnItemClickListener {
	final LawyerMapFragment owner;

	LawyerRowClickListener(LawyerMapFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		owner.openLawyer(((ArticleInfo) parent.getItemAtPosition(position)).getId());
	}
}
