/*
 * Runs the second half of a 3D card flip in LawyerMapFragment. It swaps which of the front and
 * back views is visible and records the side in frontShown. It then rotates the container back to
 * flat, so the new face turns into view.
 */
package com.solnovo.app.consult;

import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.solnovo.app.data.Flip3dAnimation;

final class FlipAnimationRunnable implements Runnable {
	final LawyerMapFragment owner;
	private final int flipDirection;

	public FlipAnimationRunnable(LawyerMapFragment owner, int flipDirection) {
		super();
		this.owner = owner;
		this.flipDirection = flipDirection;
	}

	@Override
	public void run() {
		final float centerX = owner.flipContainer.getWidth() / 2.0f;
		final float centerY = owner.flipContainer.getHeight() / 2.0f;

		Flip3dAnimation rotation = null;

		// Expects flipDirection 1 (show the back, turning 270 to 360 degrees) or 2 (show the
		// front, turning 90 to 0 degrees).
		if (flipDirection == 1) {
			owner.frontShown = false;
			owner.frontView.setVisibility(View.GONE);
			owner.backView.setVisibility(View.VISIBLE);
			owner.backView.requestFocus();
			rotation = new Flip3dAnimation(270, 360, centerX, centerY,
					centerX, false);
		} else if (flipDirection == 2) {
			owner.frontShown = true;
			owner.backView.setVisibility(View.GONE);
			owner.frontView.setVisibility(View.VISIBLE);
			owner.frontView.requestFocus();
			rotation = new Flip3dAnimation(90, 0, centerX, centerY,
					centerX, false);
		}

		// The rotation runs for 500 ms, decelerating, around the container's centre.
		rotation.setDuration(500);
		rotation.setFillAfter(false);
		rotation.setInterpolator(new DecelerateInterpolator());

		owner.flipContainer.startAnimation(rotation);
	}
}
