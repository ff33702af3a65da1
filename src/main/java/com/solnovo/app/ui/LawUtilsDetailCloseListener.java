/*
 * Click listener that finishes LawUtilsDetailActivity, whichever view it is attached to.
 */
package com.solnovo.app.ui;

import android.view.View;
import android.view.View.OnClickListener;

class LawUtilsDetailCloseListener implements OnClickListener{
	final LawUtilsDetailActivity lawUtilsDetailActivity;
	
	LawUtilsDetailCloseListener(LawUtilsDetailActivity activity){
		lawUtilsDetailActivity = activity;
	}

	public void onClick(View view) {
		lawUtilsDetailActivity.finish();
	}
}
