/*
 * Saves a bitmap as a full-quality JPEG file in a given directory, and reports whether external
 * storage is mounted.
 */
package com.solnovo.app.util;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 头像图片的保存与存储卡检查
 */
public class BitmapUtils {

	// 将图片以 JPEG 格式保存为 dir 下的 fileName
	public static void saveBitmap(String dir, Bitmap bitmap, String fileName) {
		try {
			FileOutputStream out = new FileOutputStream(new File(dir, fileName));
			// Quality 100 is the top of the 0 to 100 scale. An IOException is printed and
			// swallowed, so the method returns normally either way.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static boolean isSdCardAvailable() {
		// Returns true only for the MEDIA_MOUNTED state; read-only or removed storage gives false.
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}
}
