/*
 * Collects the dialog's texts and listeners through setters, then builds a ConfirmDialog in
 * create. Title, message and buttons go through ConfirmDialog.create. Detail and tip are applied
 * afterwards, and their views are made visible only when the value is non-null, so leaving them
 * unset keeps the layout's own visibility. Each call to create builds a new dialog from the
 * current values.
 */
package com.solnovo.app.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * 构建带说明和提示行的确认对话框
 */
public class ConfirmDialogBuilder {

	private Context context;
	private String title, message, detail, tip, positiveText, negativeText;
	private DialogInterface.OnClickListener positiveListener, negativeListener;

	public ConfirmDialogBuilder(Context context) {
		this.context = context;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public void setTip(String tip) {
		this.tip = tip;
	}

	public void setPositiveButton(String text, DialogInterface.OnClickListener listener) {
		positiveText = text;
		positiveListener = listener;
	}

	public void setNegativeButton(String text, DialogInterface.OnClickListener listener) {
		negativeText = text;
		negativeListener = listener;
	}

	public ConfirmDialog create() {
		ConfirmDialog dialog = ConfirmDialog.create(context, title, message, negativeText, negativeListener,
				positiveText, positiveListener);
		// Null means unset; an empty string still makes the view visible.
		if (detail != null) {
			dialog.detailView.setText(detail);
			dialog.detailView.setVisibility(View.VISIBLE);
		}
		if (tip != null) {
			dialog.tipView.setText(tip);
			dialog.tipView.setVisibility(View.VISIBLE);
		}
		return dialog;
	}
}
