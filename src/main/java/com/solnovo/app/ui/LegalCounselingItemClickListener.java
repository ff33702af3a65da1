/*
 * Handles taps in the two-level class popup of the counseling screen. Position indexes
 * dataLoader's top-level classes. A class without subclasses is chosen: its id is stored and
 * broadcast with action com.solnovo.message.selectkclass. For every tap, the row is also
 * highlighted and the popup is refilled with that position's subclasses.
 */
package com.solnovo.app.ui;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import java.util.ArrayList;

class LegalCounselingItemClickListener implements OnItemClickListener{
	final LegalCounselingMoreCounselingActivity legalCounselingActivity;

	/**
     * listener指向LegalCounselingMoreCounselingActivity
     * @param activity
     */
	LegalCounselingItemClickListener(LegalCounselingMoreCounselingActivity activity){
		legalCounselingActivity = activity;
	}

	 /**
	 * 下拉框列表的点击事件
	 */
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// An empty subclass list marks a leaf. This branch does not return, so afterward the
		// highlight and setData with the empty list still run on the dismissed popup.
		if(legalCounselingActivity.dataLoader.getSubClasses(position).size()==0){
			//转换成ArrayList泛型对象
			@SuppressWarnings("unchecked")
			ArrayList<String> kclass = (ArrayList<String>)parent.getItemAtPosition(position);
			// Items need at least three strings; element 0 is the class id and the rest are only
			// logged.
			Log.v("", kclass.get(0)+","+kclass.get(1)+","+kclass.get(2));
			legalCounselingActivity.popupMenu.dismiss();
			legalCounselingActivity.selectedClassId = kclass.get(0);
			Intent intent = new Intent("com.solnovo.message.selectkclass");
			intent.putExtra("selectKClass", legalCounselingActivity.selectedClassId);
			// Receivers registered for this action get the id in the selectKClass extra.
			legalCounselingActivity.sendBroadcast(intent);
		}
		legalCounselingActivity.popupMenu.getCurrentAdapter().setSelectedPosition(position);
		legalCounselingActivity.popupMenu.getCurrentAdapter().notifyDataSetChanged();
		legalCounselingActivity.popupMenu.setData(legalCounselingActivity.dataLoader.getSubClasses(position));
	}
}
