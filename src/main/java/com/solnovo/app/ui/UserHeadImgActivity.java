/*
 * Shows the activity_userheadimage layout and does nothing else.
 */
package com.solnovo.app.ui;

import android.os.Bundle;

import com.solnovo.app.R;

public class UserHeadImgActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 设置该Activity内容的主视图
		setContentView(R.layout.activity_userheadimage);

	}

}
