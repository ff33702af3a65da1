/*
 * A full-width popup, as tall as its content, built from popup_alter_photo. Its camera, gallery
 * and back views all share the caller's single listener, which must tell them apart by view id.
 */
package com.solnovo.app.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.solnovo.app.R;

/**
 * 修改头像的底部菜单：拍照、从相册选择、取消，点击交给调用方的监听器
 */
public class PhotoPopupWindow extends PopupWindow {

	public PhotoPopupWindow(Activity context, View.OnClickListener listener) {
		super(LayoutInflater.from(context).inflate(R.layout.popup_alter_photo, null),
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		View view = getContentView();
		view.findViewById(R.id.alter_photo_camera_button).setOnClickListener(listener);
		view.findViewById(R.id.alter_photo_gallery_button).setOnClickListener(listener);
		view.findViewById(R.id.titleBack).setOnClickListener(listener);
	}
}
