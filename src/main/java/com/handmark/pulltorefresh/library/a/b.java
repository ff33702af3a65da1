package com.handmark.pulltorefresh.library.a;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.handmark.pulltorefresh.library.ad;
import com.handmark.pulltorefresh.library.m_2;

@SuppressLint("ViewConstructor")
public class b extends d {

	private final Animation flipAnimation;
	private final Animation resetAnimation;

	public b(Context context, com.handmark.pulltorefresh.library.g mode, m_2 scrollDirection, TypedArray attrs) {
		super(context, mode, scrollDirection, attrs);

		int rotateAngle;
		// Start mode flips counter-clockwise and other modes clockwise; both pivot on the view
		// centre.
		rotateAngle = (mode == com.handmark.pulltorefresh.library.g.PULL_FROM_START) ? -180 : 180; // 翻转

		flipAnimation = new RotateAnimation(0, rotateAngle, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f); // 方向
		flipAnimation.setInterpolator(a); // 插值
		// 150 ms. fillAfter keeps the end angle, and a() detects the flipped state by
		// flipAnimation still being attached.
		flipAnimation.setDuration(100 + 50);
		flipAnimation.setFillAfter(true); // 动画元素停留在相关位置

		resetAnimation = new RotateAnimation(rotateAngle, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		resetAnimation.setInterpolator(a);
		resetAnimation.setDuration(100 + 50);
		resetAnimation.setFillAfter(true);
	}

	/**
	 * Static drawable angle: end mode gives 180 vertical and 90 horizontal, start mode gives 270
	 * horizontal and 0 vertical, and other modes give 0.
	 */
	private float getDrawableRotationAngle() {
		float angle = 0f;

		switch (d) {
		case PULL_FROM_END:
			return (e == m_2.HORIZONTAL) ? 90f : 180f;

		case PULL_FROM_START:
			return (e == m_2.HORIZONTAL) ? 270f : 0f;
			
		default:
			break;
		}

		return angle;
	}

	// Rotates the arrow back if it is currently flipped
	@Override
	protected void a() {
	 	// Resets only after a flip, so an unflipped view is not spun back from 180.
	 	if (flipAnimation == b.getAnimation()) {
			b.startAnimation(resetAnimation);
		}
	}

	/**
	 * Nothing here scales with the pull distance.
	 */
	@Override
	protected void a(float scaleOfLayout) {

	}

	@Override
	protected void a(Drawable imageDrawable) {
		if (null != imageDrawable) {
			final int dHeight = imageDrawable.getIntrinsicHeight();
			final int dWidth = imageDrawable.getIntrinsicWidth();

			/**
			 * We need to set the width/height of the ImageView so that it is
			 * square with each side the size of the largest drawable dimension.
			 * This is so that it doesn't clip when rotated.
			 */
			ViewGroup.LayoutParams lp = b.getLayoutParams();
			lp.width = lp.height = Math.max(dHeight, dWidth);
			b.requestLayout();

			/**
			 * Now we can apply a translate so that the ImageView displays the
			 * drawable correctly
			 */
			b.setScaleType(ImageView.ScaleType.MATRIX);

			Matrix matrix = new Matrix();
			// Centre the drawable in the square before rotating about the square's centre. For
			// example, 40x20 gives a 40 square, a shift of (0,10) and a pivot at (20,20).
			matrix.postTranslate((lp.width - dWidth) / 2f, (lp.height - dHeight) / 2f);
			matrix.postRotate(getDrawableRotationAngle(), lp.width / 2f, lp.height / 2f);
			b.setImageMatrix(matrix);
		}
	}

	// Hides the arrow and shows the progress bar
	@Override
	protected void b() {
		b.clearAnimation();
		b.setVisibility(View.INVISIBLE);
		c.setVisibility(View.VISIBLE);
	}

	// Flips the arrow
	@Override
	protected void c() {
		b.startAnimation(flipAnimation);
	}

	// Hides the progress bar and shows the arrow
	@Override
	protected void d() {
		b.clearAnimation();

		c.setVisibility(View.GONE);
		b.setVisibility(View.VISIBLE);
		
	}

	@Override
	protected int getDefaultDrawableResId() {
		
		return ad.default_ptr_flip;
	}

}
