/*
 * Handles the category broadcast by storing the "selectKClass" extra as the activity's selected
 * category and reloading the list. A missing extra leaves null, which the load task treats as no
 * category filter.
 */
package com.solnovo.app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 收到选中分类的广播后按该分类重新加载更多咨询列表
 */
class MoreCounselingReceiver extends BroadcastReceiver {
	final LegalCounselingMoreCounselingActivity activity;

	MoreCounselingReceiver(LegalCounselingMoreCounselingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.selectedClassId = intent.getStringExtra("selectKClass");
		activity.reload();
	}
}
