/*
 * Posts one file plus optional text fields as a hand-built multipart/form-data body over
 * HttpURLConnection, starting a new thread for each upload. The single shared instance holds one
 * callback, so setCallback must be called before upload, and a later call redirects uploads that
 * are still running. write sends each text field first, then the file part, then the closing
 * boundary. The file is streamed in 4 KB chunks, and the running byte count is reported after each
 * chunk.
 */
package com.solnovo.app.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * 头像上传：在单独的线程中把文件以 multipart/form-data 发送到上传地址。
 * Callback 依次收到：onUploadStart(文件大小)（调用方在此显示进度），onProgress(已发送字节)，
 * onResult(1 成功 / 2 失败, 服务器返回内容)。回调都在上传线程中执行。
 */
public class FileUploader {
	/**
	 * This string must not appear inside any field value or in the file bytes, because the body is
	 * split on it.
	 */
	private static final String BOUNDARY = "----FileUploaderBoundary";
	private static FileUploader instance;
	private Callback callback;

	public static synchronized FileUploader getInstance() {
		if (instance == null) {
			instance = new FileUploader();
		}
		return instance;
	}

	public void setCallback(Callback callback) {
		this.callback = callback;
	}

	/**
	 * 上传 filePath 指向的文件，表单字段名为 fieldName，params 为其他表单字段（可为 null）。
	 */
	public void upload(String filePath, String fieldName, String url, Map params) {
		new Thread(new UploadTask(this, new File(filePath), url, fieldName, params)).start();
	}

	void write(File file, String url, String fieldName, Map params) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
			// The size is reported before the connection's output stream is opened.
			callback.onUploadStart((int) file.length());
			OutputStream out = conn.getOutputStream();
			if (params != null) {
				for (Object key : params.keySet()) {
					out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + key
							+ "\"\r\n\r\n" + params.get(key) + "\r\n").getBytes("UTF-8"));
				}
			}
			out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + fieldName
					+ "\"; filename=\"" + file.getName()
					+ "\"\r\nContent-Type: image/jpeg\r\n\r\n").getBytes("UTF-8"));
			InputStream in = new FileInputStream(file);
			byte[] buffer = new byte[4096];
			int sent = 0;
			// read returns -1 at end of file; the > 0 test also stops on a zero-length read.
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
				sent += n;
				// For example, a 10,000-byte file reports 4096, then 8192, then 10000.
				callback.onProgress(sent);
			}
			in.close();
			out.write(("\r\n--" + BOUNDARY + "--\r\n").getBytes("UTF-8"));
			out.close();
			int status = conn.getResponseCode();
			// Non-200 replies are read from the error stream, which can be null; that is why the
			// read loop checks body for null.
			InputStream body = status == HttpURLConnection.HTTP_OK ? conn.getInputStream() : conn.getErrorStream();
			ByteArrayOutputStream text = new ByteArrayOutputStream();
			for (int n; body != null && (n = body.read(buffer)) > 0;) {
				text.write(buffer, 0, n);
			}
			// Any status other than 200, including other 2xx codes, is reported as 2.
			callback.onResult(status == HttpURLConnection.HTTP_OK ? 1 : 2, text.toString("UTF-8"));
		} catch (IOException e) {
			callback.onResult(2, e.toString());
		}
	}
}
