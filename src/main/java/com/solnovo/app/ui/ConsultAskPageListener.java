/*
 * Forwards every page selection in the consult-ask pager to the activity's applyState, passing the
 * current number of page fragments and the selected position, and logs both values. The scroll
 * callbacks are empty.
 */
package com.solnovo.app.ui;

import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.Log;

class ConsultAskPageListener implements OnPageChangeListener {
	final MyConsultAskActivity activity;
	ConsultAskPageListener(final MyConsultAskActivity consultativeActivity){
		activity = consultativeActivity;
	}
	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// The fragment count is read again on every selection rather than stored in this listener.
		final int totalCount = activity.pageFragments.size();
		Log.i("ZPH", "Current Page Size is" + totalCount + "---->Position is"
				+ position);
		activity.applyState(totalCount, position);

	}

}
