package com.handmark.pulltorefresh.library.a;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.handmark.pulltorefresh.library.ab;
import com.handmark.pulltorefresh.library.ac;
import com.handmark.pulltorefresh.library.ad;

/**
 * Indicator FrameLayout that slides in or out at the start or end edge and rotates an arrow image
 * inside it.
 */
@SuppressLint("ViewConstructor")
public class c extends FrameLayout implements Animation.AnimationListener {

	private ImageView arrowImage;

	private Animation slideInAnimation;
	private Animation slideOutAnimation;

	private final Animation rotateInAnimation;
	private final Animation rotateOutAnimation;

	public c(Context context, com.handmark.pulltorefresh.library.g direction) {
		super(context);

		arrowImage = new ImageView(context);
		Drawable arrowD = getResources().getDrawable(ad.indicator_arrow);
		arrowImage.setImageDrawable(arrowD);
		int padding = getResources().getDimensionPixelSize(ac.indicator_internal_padding);
		arrowImage.setPadding(padding, padding, padding, padding);
		addView(arrowImage);

		
		int slideInAnim, slideOutAnim;
		// End direction uses the bottom animations and background; start and any other value use
		// the top ones.
		switch (direction) {
		case PULL_FROM_END:
			slideInAnim = ab.slide_in_from_bottom;
			slideOutAnim = ab.slide_out_to_bottom;
			setBackgroundResource(ad.indicator_bg_bottom);
			
			/**
			 * Use a matrix to rotate the drawable 180 degrees
			 */
			arrowImage.setScaleType(ImageView.ScaleType.MATRIX);
			
			Matrix matrix = new Matrix();
			// The pivot is the drawable's intrinsic centre, so the image turns in place under the
			// matrix scale type.
			matrix.setRotate(180f, arrowD.getIntrinsicWidth() / 2f, arrowD.getIntrinsicHeight() / 2f);
			arrowImage.setImageMatrix(matrix);
			break;
			
		case PULL_FROM_START:
		default:
			slideInAnim = ab.slide_in_from_top;
			slideOutAnim = ab.slide_out_to_top;
			setBackgroundResource(ad.indicator_bg_top);
			break;
		}



		slideInAnimation = AnimationUtils.loadAnimation(context, slideInAnim);
		// Only the slide animations report here, because onAnimationEnd needs them to set
		// visibility.
		slideInAnimation.setAnimationListener(this);

		slideOutAnimation = AnimationUtils.loadAnimation(context, slideOutAnim);
		slideOutAnimation.setAnimationListener(this);

		Interpolator interpolator = new LinearInterpolator();
		// 150 ms and linear. fillAfter holds the arrow at -180 until rotateOutAnimation runs or
		// the animation is cleared.
		rotateInAnimation = new RotateAnimation(0f, -180f, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		rotateInAnimation.setInterpolator(interpolator);
		rotateInAnimation.setDuration(100 + 50);
		rotateInAnimation.setFillAfter(true);
		rotateOutAnimation = new RotateAnimation(-180f, 0f, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		rotateOutAnimation.setInterpolator(interpolator);
		rotateOutAnimation.setDuration(100 + 50);
		rotateOutAnimation.setFillAfter(true);
	}

	// Whether the indicator is visible or sliding in
	public final boolean a() {
		// A running slide-out counts as hidden even though it is still on screen. With no
		// animation, visibility decides.
		final Animation currentAnim = getAnimation();
		if (currentAnim != null) {
			return slideInAnimation == currentAnim;
		}

		return getVisibility() == View.VISIBLE;
	}

	// Slides the indicator out
	public void b() {
		startAnimation(slideOutAnimation);
	}

	// Slides the indicator in
	public void c() {
		// Drops any held rotation so the arrow slides in at its original angle.
		arrowImage.clearAnimation();
		startAnimation(slideInAnimation);
	}

	// Rotates the arrow by -180 degrees
	public void d() {
		arrowImage.startAnimation(rotateInAnimation);
	}

	// Rotates the arrow back to its original angle
	public void e() {
		arrowImage.startAnimation(rotateOutAnimation);
	}

	// Animation Listeners

	@Override
	public void onAnimationEnd(Animation animation) {
		if (animation == slideOutAnimation) {
			arrowImage.clearAnimation();
			setVisibility(View.GONE);
		} else if (animation == slideInAnimation) {
			setVisibility(View.VISIBLE);
		}
		// Clearing lets a() fall back to the visibility check.
		clearAnimation();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
		// Makes the view visible so a slide-in is drawn from its first frame.
		setVisibility(View.VISIBLE);
	}

}
