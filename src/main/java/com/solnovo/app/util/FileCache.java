/*
 * Keeps text in files under one directory, one file per URL, and reads it back. setCacheDir must
 * be called first; until then saveCache returns false and getCache returns null, each after
 * logging an error. Both methods derive the file name with CacheKeys.toKey on the URL, so a save
 * and a later read of the same URL meet at the same file.
 */
package com.solnovo.app.util;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;

public class FileCache {
	/**
	 * Static, so every caller shares one directory; null until setCacheDir runs.
	 */
	private static String cacheDir;
    public static void setCacheDir(String src) {
        cacheDir = src;
    }

    /**
     * Returns true only once the content has been written; empty content or URL, an unset
     * directory, or an I/O failure all give false.
     */
    public static boolean saveCache(String url, String content) {

        Log.v("setCache", "url:" + url + ",data:" + content);
        if (content == null || content.equals("")) {
            Log.e("FileCache_setCache", "error: data do not null");
        } else if (url == null || url.equals("")) {
            Log.e("FileCache_setCache", "error: url do not null");
        } else if (cacheDir == null) {
            Log.e("FileCache_setCache", "error: fileSrc do not null");
        } else {
            // getCache uses the same key conversion, which is what lets a read find the file
            // written here.
            String fileName = CacheKeys.toKey(url);
            File cfile = new File(cacheDir, fileName);
            File pfile = new File(cacheDir);
            if (!pfile.exists()) {
                pfile.mkdirs();
            }
            if (!cfile.exists()) {
                try {
                    // A failure here is only printed; the write below still runs, and if it fails
                    // too the method returns false.
                    cfile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            PrintStream printStream = null;
            try {
                printStream = new PrintStream(new FileOutputStream(cfile, false));//会清空覆盖
                printStream.print(content);
                // PrintStream does not throw on write errors, so checkError is what turns a failed
                // write into false; the finally block still closes the stream after this return.
                return !printStream.checkError();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (printStream != null) {
                    printStream.close();
                }
            }
        }
        return false;
    }

    public static String getCache(String url) {

        Log.v("getCache", "url:" + url);
        if (url == null || url.equals("")) {
            Log.e("FileCache_getCache", "error: url do not null");
        } else if (cacheDir == null) {
            Log.e("FileCache_getCache", "error: fileSrc do not null");
        } else {
            String fileName = CacheKeys.toKey(url);
            File cfile = new File(cacheDir, fileName);
            // A URL that was never saved returns null, the same as the error cases above.
            if (cfile.exists()) {
            
	            FileInputStream is = null;
	            try {
	                is = new FileInputStream(cfile);
	                // The buffer is sized once from available() and filled by a single read, then
	                // decoded as UTF-8.
	                int size = is.available();
	                byte[] buffer = new byte[size];
	                is.read(buffer);
	                is.close();
	                String result = new String(buffer, "UTF-8");
	                return result;
	            } catch (Exception e) {
	                e.printStackTrace();
	            } 
            }
        }
        return null;
    }

}
