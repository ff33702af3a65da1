/*
 * Handles a tap on one of two tabs, whose index is fixed at construction. It slides the cursor
 * image from the current tab's offset to this tab's offset and records the new index on the
 * activity. It then resets both labels to the plain colour. For tab 0 or 1 it reloads that tab's
 * list, swaps the visible tab view, leaves edit mode, highlights the chosen label and moves the
 * view pager to the matching page.
 */
package com.solnovo.app.ui;

import android.view.View;
import android.view.animation.TranslateAnimation;

import com.solnovo.app.R;

class AdviseTabClickListener implements View.OnClickListener {
	final MyAdviseReplyActivity activity;

	private int position = 0;

	public AdviseTabClickListener(MyAdviseReplyActivity myAdviseReplyActivity, int i) {
		activity = myAdviseReplyActivity;
		position = i;
	}

	@Override
	public void onClick(View v) {
		// Each tab covers half the screen, so a tab's offset is index × width / 2. For example,
		// with a width of 1080, moving from tab 0 to tab 1 slides the cursor from 0 to 540 pixels.
		TranslateAnimation tran = new TranslateAnimation(
				activity.selectedIndex * activity.screenWidth / 2, position * activity.screenWidth / 2, 0, 0);
		tran.setDuration(3000);
		tran.setFillAfter(true);
		// This only attaches the 3000 ms animation, where the page listener calls startAnimation.
		activity.cursorImage.setAnimation(tran);
		// The new index is stored only after the animation is built, because the start offset
		// reads the old index.
		activity.selectedIndex = position;
		activity.adviseTabLabel.setTextColor(activity.getResources().getColor(R.color.lsl_txt));
		activity.replyTabLabel.setTextColor(activity.getResources().getColor(R.color.lsl_txt));
		switch (position) {
		case 0:
			activity.initAdviseList();
			activity.tabIndex = 0;
			activity.adviseTab.setVisibility(View.VISIBLE);
			activity.replyTab.setVisibility(View.GONE);
			activity.emptyLayout.setVisibility(View.GONE);
			activity.leaveEditMode(true);
			activity.adviseTabLabel.setTextColor(activity.getResources().getColor(R.color.red_txt));
			// Moving the pager keeps the displayed page in step with the tapped tab.
			activity.viewPager.setCurrentItem(0);
			break;
		case 1:
			activity.tabIndex = 1;
			
			// On the reply tab the empty layout is shown only in edit mode.
			if(!activity.isEditing){
				activity.emptyLayout.setVisibility(View.GONE);
			}else{
				activity.emptyLayout.setVisibility(View.VISIBLE);
			}
			activity.initReplyList();
			activity.adviseTab.setVisibility(View.GONE);
			activity.replyTab.setVisibility(View.VISIBLE);
			activity.replyTabLabel.setTextColor(activity.getResources().getColor(R.color.red_txt));
			activity.leaveEditMode(true);
			activity.viewPager.setCurrentItem(1);
			break;
		}
	}

}
