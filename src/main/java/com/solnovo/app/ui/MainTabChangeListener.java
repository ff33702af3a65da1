/*
 * Tab-change listener for MainActivity's tabHost that re-applies the current tab under a temporary
 * focus block on the tab widget.
 */
package com.solnovo.app.ui;

import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TabWidget;

class MainTabChangeListener implements TabHost.OnTabChangeListener {
	
	final MainActivity activity;
	
	MainTabChangeListener(MainActivity activity){
		this.activity = activity;
	}

	@Override
	public void onTabChanged(String tabId) {
		// Re-select the current tab while the tab widget's descendants cannot take focus
		int currentPosition = activity.tabHost.getCurrentTab();
		TabWidget tabWidget = activity.tabHost.getTabWidget();
		// The previous setting is saved so it can be restored right after the re-select.
		int oldFocusability = tabWidget.getDescendantFocusability();
		tabWidget.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
		activity.tabHost.setCurrentTab(currentPosition);
		// Restoring here keeps the focus block in place only for the setCurrentTab call.
		tabWidget.setDescendantFocusability(oldFocusability);
	}

}
