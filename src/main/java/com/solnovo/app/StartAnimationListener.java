/*
 * Runs when the splash fade ends: it posts message 2 (guide) or 1 (main) to the activity's
 * handler, depending on AppStart.firstLogin.
 */
package com.solnovo.app;

import android.view.animation.Animation;

class StartAnimationListener implements Animation.AnimationListener {
	
	final AppStart activity;

	StartAnimationListener(AppStart activity) {
		this.activity = activity;
	}

	/**
	 * 动画结束
	 * */
	@Override
	public void onAnimationEnd(Animation animation) {

		if (AppStart.firstLogin) {
			// 如果是第一次启动，跳转到导航界面
			activity.handler.sendEmptyMessage(2);
		} else {
			// 否则，跳转到主界面
			activity.handler.sendEmptyMessage(1);
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
