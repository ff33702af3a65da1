/*
 * Pager adapter over a fixed list of prebuilt views: instantiateItem adds the view for a position
 * to the container and returns that same view as the page key, isViewFromObject matches by
 * identity, and destroyItem removes it again.
 */
package com.solnovo.app.adapter;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ViewPagerAdapter extends AbstractPagerAdapter {

	private List views;

	public ViewPagerAdapter(List list) {
		this.views = list;
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) views.get(position));
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object obj) {
		return view == obj;
	}
	
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView((View) views.get(position));
        return(views.get(position));
	}

}
