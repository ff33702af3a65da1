/*
 * An ImageView that clips its drawing to the largest circle centred in the view, and can stroke a
 * border ring on top. The border width and colour come from the RoundImageView attributes and
 * default to 0, which draws no ring, and to white.
 */
package com.solnovo.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.solnovo.app.R;

/**
 * 圆形头像：图片裁成圆形，可带边框（borderWidth、borderColor）
 */
public class RoundImageView extends ImageView {
	private int borderWidth;
	private Path clip = new Path();
	private Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public RoundImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
		borderWidth = a.getDimensionPixelSize(R.styleable.RoundImageView_borderWidth, 0);
		borderPaint.setColor(a.getColor(R.styleable.RoundImageView_borderColor, Color.WHITE));
		a.recycle();
		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setStrokeWidth(borderWidth);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// For example, a 100 by 80 view gives centre (50, 40) and radius 40.
		float cx = getWidth() / 2f, cy = getHeight() / 2f, radius = Math.min(cx, cy);
		clip.reset();
		clip.addCircle(cx, cy, radius, Path.Direction.CW);
		// The canvas is saved and restored around the clip, so the border drawn afterwards is not
		// cut by the circle.
		canvas.save();
		canvas.clipPath(clip);
		super.onDraw(canvas);
		canvas.restore();
		if (borderWidth > 0) {
			// A stroke is centred on its path, so pulling the radius in by half the width keeps
			// the ring inside the view. For example, radius 40 and width 4 draw at 38, covering 36
			// to 40.
			canvas.drawCircle(cx, cy, radius - borderWidth / 2f, borderPaint);
		}
	}
}
