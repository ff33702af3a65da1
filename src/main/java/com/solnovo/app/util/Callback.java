package com.solnovo.app.util;

/**
 * The start of an upload with the file size, its progress, and the result with its status.
 */
public interface Callback {
	public void onProgress(int progress);
	public void onResult(int statusCode, String message);
	public void onUploadStart(int fileSize);
}
