/*
 * Chooses a class in one step. The tapped item's element 0 becomes selectedClassId, the popup
 * closes, and the id is broadcast with action com.solnovo.message.selectkclass in the selectKClass
 * extra.
 */
package com.solnovo.app.ui;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import java.util.ArrayList;

class LegalCounselingSelectListener implements OnItemClickListener{
	final LegalCounselingMoreCounselingActivity legalCounselingActivity;
	
	LegalCounselingSelectListener(LegalCounselingMoreCounselingActivity activity){
		legalCounselingActivity = activity;
	}

	 /**
	 * 下拉框列表的点击事件
	 */
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		//转换成ArrayList泛型对象
		@SuppressWarnings("unchecked")
		ArrayList<String> kclass = (ArrayList<String>)parent.getItemAtPosition(position);
		// Items must have at least three elements; elements 1 and 2 are read only for logging.
		Log.v("", kclass.get(0)+","+kclass.get(1)+","+kclass.get(2));
		legalCounselingActivity.popupMenu.dismiss();
		legalCounselingActivity.selectedClassId = kclass.get(0);
		Intent intent = new Intent("com.solnovo.message.selectkclass");
		intent.putExtra("selectKClass", legalCounselingActivity.selectedClassId);
		legalCounselingActivity.sendBroadcast(intent);
	}
}
