/*
 * A full-screen, focusable popup built from popup_upload_photo. Its two buttons and its root view
 * all go to the caller's listener, so a tap on the background outside the buttons reaches the
 * listener as a click on popup_root.
 */
package com.solnovo.app.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.solnovo.app.R;

/**
 * 上传头像的菜单：拍照、从相册选择；点击菜单外的背景取消，点击交给调用方的监听器
 */
public class UploadPopupWindow extends PopupWindow {

	public UploadPopupWindow(Activity context, View.OnClickListener listener) {
		super(LayoutInflater.from(context).inflate(R.layout.popup_upload_photo, null),
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
		View view = getContentView();
		view.findViewById(R.id.btn_photo).setOnClickListener(listener);
		view.findViewById(R.id.btn_take_photo).setOnClickListener(listener);
		view.findViewById(R.id.popup_root).setOnClickListener(listener);
	}
}
