/*
 * Click listener that finishes the LawUtils activity, whichever view it is attached to.
 */
package com.solnovo.app.ui;

import android.view.View;
import android.view.View.OnClickListener;

class LawUtilsCloseListener implements OnClickListener{
	final LawUtils lawUtils;
	
	LawUtilsCloseListener(LawUtils activity){
		lawUtils = activity;
	}

	public void onClick(View view) {
		lawUtils.finish();
	}
}
