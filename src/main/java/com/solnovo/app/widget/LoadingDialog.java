/*
 * Wraps a title-less Dialog, built from dialog_loading, that shows an image and one line of text.
 * The animation passed to setLoadingAnimation starts on the image at once and is kept so dismiss
 * can tell whether there is one to clear. close is dismiss with the animation stopped.
 */
package com.solnovo.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnovo.app.R;

/**
 * 加载对话框: 转动的图片加一行提示文字
 */
public class LoadingDialog {

	private Dialog dialog;
	private ImageView loadingImage;
	private TextView loadingText;
	private Animation animation;

	public LoadingDialog(Context context) {
		dialog = new Dialog(context);
		// Called before setContentView, as a window feature must be.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		View view = View.inflate(context, R.layout.dialog_loading, null);
		loadingImage = (ImageView) view.findViewById(R.id.loadingImage);
		loadingText = (TextView) view.findViewById(R.id.loadingText);
		dialog.setContentView(view);
		// The back key does not close it; it closes through dismiss or close.
		dialog.setCancelable(false);
	}

	public void setLoadingImage(int resId) {
		loadingImage.setImageResource(resId);
	}

	public void setLoadingAnimation(Animation animation) {
		this.animation = animation;
		loadingImage.startAnimation(animation);
	}

	public void setMessage(String message) {
		loadingText.setText(message);
	}

	public Dialog getDialog() {
		return dialog;
	}

	/**
	 * @param stopAnimation 是否同时停止加载动画
	 */
	public void dismiss(boolean stopAnimation) {
		// Without an earlier setLoadingAnimation, nothing is cleared, even when stopAnimation is
		// true.
		if (stopAnimation && animation != null) {
			loadingImage.clearAnimation();
		}
		// Checking isShowing lets dismiss be called again after the dialog is already gone.
		if (dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	public void close() {
		dismiss(true);
	}
}
