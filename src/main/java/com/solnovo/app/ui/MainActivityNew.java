/*
 * Tab activity that only runs the default creation and sets no content.
 */
package com.solnovo.app.ui;

import android.app.TabActivity;
import android.os.Bundle;

public class MainActivityNew extends TabActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

}
