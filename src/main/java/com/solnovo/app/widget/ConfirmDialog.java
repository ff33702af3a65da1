/*
 * A title-less dialog built from dialog_confirm, with title, message, detail and tip texts and two
 * buttons. Taps on the buttons are forwarded to the DialogInterface listeners set by create. The
 * dialog is itself the click listener of both buttons, and onClick maps the tapped view to
 * BUTTON_POSITIVE or BUTTON_NEGATIVE. Detail and tip are filled only by ConfirmDialogBuilder,
 * which reaches the package-private fields directly.
 */
package com.solnovo.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.solnovo.app.R;

/**
 * 确认对话框: 标题, 内容, 左(取消)右(确定)两个按钮; 按钮把点击交给调用者的监听器, 由监听器关闭对话框
 */
public class ConfirmDialog extends Dialog implements View.OnClickListener {

	TextView titleView;
	TextView messageView;
	TextView detailView;
	TextView tipView;
	Button negativeButton;
	Button positiveButton;
	DialogInterface.OnClickListener negativeListener;
	DialogInterface.OnClickListener positiveListener;

	public ConfirmDialog(Context context) {
		super(context);
		// This must run before setContentView, because Android rejects a window feature requested
		// after the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_confirm);
		titleView = (TextView) findViewById(R.id.dialogTitle);
		messageView = (TextView) findViewById(R.id.dialogMessage);
		detailView = (TextView) findViewById(R.id.dialogDetail);
		tipView = (TextView) findViewById(R.id.dialogTip);
		negativeButton = (Button) findViewById(R.id.dialogNegative);
		positiveButton = (Button) findViewById(R.id.dialogPositive);
		negativeButton.setOnClickListener(this);
		positiveButton.setOnClickListener(this);
	}

	/**
	 * Either listener may be null. A tap on that button then does nothing, and since onClick never
	 * dismisses the dialog, it stays open.
	 */
	public static ConfirmDialog create(Context context, String title, String message, String negativeText,
			DialogInterface.OnClickListener negative, String positiveText, DialogInterface.OnClickListener positive) {
		ConfirmDialog dialog = new ConfirmDialog(context);
		dialog.titleView.setText(title);
		dialog.messageView.setText(message);
		dialog.negativeButton.setText(negativeText);
		dialog.negativeListener = negative;
		dialog.positiveButton.setText(positiveText);
		dialog.positiveListener = positive;
		return dialog;
	}

	@Override
	public void onClick(View v) {
		if (v == positiveButton) {
			if (positiveListener != null) {
				positiveListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
			}
		} else if (negativeListener != null) {
			negativeListener.onClick(this, DialogInterface.BUTTON_NEGATIVE);
		}
	}
}
