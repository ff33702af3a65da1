/*
 * When the first half of the flip ends, hands the unchanged direction code to a runnable posted on
 * the flip container.
 */
package com.solnovo.app.consult;

import android.view.animation.Animation;

/**
 * 翻转前半程结束: 交给FlipAnimationRunnable换面并转完后半程(1 显示地图, 2 显示列表)
 */
class FlipEndListener implements Animation.AnimationListener {
	final LawyerMapFragment owner;
	private final int flipDirection;

	FlipEndListener(LawyerMapFragment owner, int flipDirection) {
		this.owner = owner;
		this.flipDirection = flipDirection;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// Posting runs the face swap after this callback has returned.
		owner.flipContainer.post(new FlipAnimationRunnable(owner, flipDirection));
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
