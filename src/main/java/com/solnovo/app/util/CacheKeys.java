package com.solnovo.app.util;

import java.security.MessageDigest;

/**
 * 缓存文件名: 每个URL对应一个稳定的、可作文件名的键(MD5十六进制)
 */
public class CacheKeys {

	public static String toKey(String url) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"));
			StringBuilder key = new StringBuilder();
			for (byte b : digest) {
				key.append(String.format("%02x", b & 0xff));
			}
			return key.toString();
		} catch (Exception e) {
			return String.valueOf(url.hashCode());
		}
	}
}
