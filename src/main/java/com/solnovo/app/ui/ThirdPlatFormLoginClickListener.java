/*
 * Any click finishes MyThirdPlatFormActivity through the AppManager singleton's finishActivity.
 */
package com.solnovo.app.ui;

import android.view.View;

import com.solnovo.app.AppManager;

class ThirdPlatFormLoginClickListener implements android.view.View.OnClickListener {
	final MyThirdPlatFormActivity activity;
	
	ThirdPlatFormLoginClickListener(MyThirdPlatFormActivity act) {
		activity = act;
	}
	
	public void onClick(View v){
		AppManager.getInstance().finishActivity(activity);
	}
}
