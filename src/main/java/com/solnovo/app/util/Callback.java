package com.solnovo.app.util;

/**
 * Progress, a finished result with its status, or a failure type.
 */
public interface Callback {
	public void onProgress(int progress);
	public void onResult(int statusCode, String message);
	public void onFailure(int failType);
}
