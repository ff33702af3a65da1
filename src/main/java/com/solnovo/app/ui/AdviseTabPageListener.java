/*
 * Keeps the tab UI in step with the view pager. On each page selection it slides the cursor image
 * by half a screen per index over 300 ms and stores the new index. For page 0 or 1 it then sets
 * tabIndex, shows one tab view and hides the other, leaves edit mode, colours both labels and
 * loads that page's list. The scroll callbacks do nothing.
 */
package com.solnovo.app.ui;

import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.view.animation.TranslateAnimation;

import com.solnovo.app.R;

class AdviseTabPageListener implements OnPageChangeListener {
	final MyAdviseReplyActivity activity;

	AdviseTabPageListener(MyAdviseReplyActivity adviseReplyActivity) {
		activity = adviseReplyActivity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int index) {
		// The start offset reads selectedIndex, so it has to be computed before the assignment
		// below overwrites it.
		TranslateAnimation tran = new TranslateAnimation(
				activity.selectedIndex * activity.screenWidth / 2, index * activity.screenWidth / 2, 0, 0);
		tran.setDuration(300);
		tran.setFillAfter(true);
		activity.cursorImage.startAnimation(tran);
		activity.selectedIndex = index;

		// Both labels are reset first. The switch then colours the selected label red and the
		// other label with the tab_selected colour.
		activity.adviseTabLabel.setTextColor(activity.getResources().getColor(R.color.lsl_txt));
		activity.replyTabLabel.setTextColor(activity.getResources().getColor(R.color.lsl_txt));
		// For any index other than 0 or 1, only the cursor and the label colours change.
		switch (index) {
		case 0:
			activity.tabIndex = 0;
			activity.adviseTab.setVisibility(View.VISIBLE);
			activity.replyTab.setVisibility(View.GONE);
			// Only page 0 hides the empty layout here; page 1 leaves it unchanged.
			activity.emptyLayout.setVisibility(View.GONE);
			activity.leaveEditMode(true);
			
			activity.adviseTabLabel.setTextColor(activity.getResources().getColor(R.color.red_txt));
			activity.replyTabLabel.setTextColor(activity.getResources().getColor(R.color.tab_selected));
			
			activity.initAdviseList();
			break;
		case 1:
			activity.tabIndex = 1;
			activity.initReplyList();
			
			activity.adviseTab.setVisibility(View.GONE);
			activity.replyTab.setVisibility(View.VISIBLE);
			activity.leaveEditMode(true);
			
			activity.adviseTabLabel.setTextColor(activity.getResources().getColor(R.color.tab_selected));
			activity.replyTabLabel.setTextColor(activity.getResources().getColor(R.color.red_txt));
			break;
		}

	}
	

}
