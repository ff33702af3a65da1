/*
 * Builds a new generator on each call; the key depends only on the url string.
 */
package com.solnovo.app.util;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;

/**
 * 缓存文件名: 每个URL对应一个稳定的、可作文件名的键(图片缓存所用的MD5文件名)
 */
public class CacheKeys {

	public static String toKey(String url) {
		return new Md5FileNameGenerator().generate(url);
	}
}
