/*
 * A full-screen menu that offers camera, album or cancel. It starts the chosen picker for a result
 * and hands that result back to its own caller before finishing. Request code 1 is the camera and
 * 2 is the album. A touch that no button consumes also closes the menu.
 */
package com.solnovo.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.solnovo.app.R;

public class BottomMenuActivity extends Activity implements View.OnClickListener {

	private RelativeLayout root;
	private Button cameraButton;
	private Button albumButton;
	private Button cancelButton;
	/**
	 * Static, so it is shared by all instances. It is set only in openCamera and is not put into
	 * the camera intent.
	 */
	private static Uri imageUri;

	private void initViews() {
		root = (RelativeLayout) super.findViewById(R.id.rl_root);
		cameraButton = (Button) findViewById(R.id.btn_camera);
		albumButton = (Button) findViewById(R.id.btn_album);
		cancelButton = (Button) findViewById(R.id.btn_cancel);
		cameraButton.setOnClickListener(this);
		albumButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
	}

	private void openCamera() {
		// No output extra is added, so the captured image is left to the camera app's default
		// result.
		Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
		imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
		startActivityForResult(intent, 1);

	}

	private void openAlbum() {
		Intent intent = new Intent(Intent.ACTION_PICK,
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		startActivityForResult(intent, 2);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

		// Only RESULT_OK is handled for the album, so a cancelled pick leaves this menu open.
		if (requestCode == 2) {
			if (resultCode == RESULT_OK) {
				Uri uri = data.getData();
				// The columns are read by position 0 to 3, so what each value holds depends on the
				// provider's column order. They are only logged.
				Cursor cursor = this.getContentResolver().query(uri, null, null,
						null, null);
				cursor.moveToFirst();
				String imgId = cursor.getString(0);
				String imgPath = cursor.getString(1);
				String imgSize = cursor.getString(2);
				String imgName = cursor.getString(3);
				Log.i("Info", "---图片编号:---" + imgId);
				Log.i("Info", "---文件路径:---" + imgPath);
				Log.i("Info", "---图片大小:---" + imgSize);
				Log.i("Info", "---图片文件名:---" + imgName);
				cursor.close();
				// The picker's own data intent is returned unchanged, so the caller gets the same
				// content Uri.
				setResult(resultCode, data);
				this.finish();
			}
		} else if (requestCode == 1) {
			// The camera result is passed back and closes this screen whatever the result code was.
			setResult(resultCode, data);
			this.finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setLayout(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT);
		this.setContentView(R.layout.user_menu_bottom);
		this.initViews();

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_camera:
			this.openCamera();
			break;
		case R.id.btn_album:
			this.openAlbum();
			break;
		case R.id.btn_cancel:
			this.finish();
			break;

		default:
			break;
		}
	}

	/**
	 * Reaches here only for touches that no child view consumed, so a tap outside the buttons
	 * closes the menu.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		this.finish();
		return super.onTouchEvent(event);
	}
	

}
