/*
 * Builds pick lists of classes and subclasses from a JSON "listitem" array, each row a list of id,
 * ClassMulu and ClassName. loadData looks first in cachedJson, then in the cache file, and
 * otherwise starts a KClassLoader whose completion fills cachedJson and the file. The call that
 * starts the download gets no class rows, so callers must ask again later. With includeAll, row 0
 * is a blank "all" row and each later position is one ahead of its index in the JSON array.
 */
package com.solnovo.app.data;

import android.content.Context;
import android.util.SparseArray;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class KClassData {
	private SparseArray classes = new SparseArray();
	private boolean includeAll = false;
	
	/**
	 * Also set by KClassLoader when its download completes; once it is non-empty, loadData returns
	 * it without reading the file.
	 */
	JSONArray cachedJson;
	Context context;
	String pkey;
	File cacheFile;
	
	public KClassData(Context context, String pkey, boolean includeAll) {
		this.context = context;
		this.pkey = pkey;
		this.includeAll = includeAll;
		cacheFile = getCacheFile(context);
		setClasses(getClasses());
	}

	public SparseArray getClasses() {
		// Unlike RegionData, any array with a class row is returned as is; one holding only the
		// "全部" row (the download was still running) is loaded again.
		if (classes != null && classes.size() > (includeAll ? 1 : 0)) {
			return classes;
		}
		try {
			int i = 0;
			ArrayList<String> item = new ArrayList<String>();
			if (includeAll) {

				item.add("");
				item.add("");
				item.add("全部");
				classes.append(i++, item);
			}
			// Null while the first download is pending, which leaves only the "all" row, if there
			// is one.
			JSONArray jsClassList = loadData(pkey);
			if (jsClassList != null) {
				for (int p = 0; p < jsClassList.length(); p++) {
					JSONObject jsKClass = (JSONObject) jsClassList.opt(p);
					item = new ArrayList<String>();
					String id = jsKClass.getString("id");
					String mulu = jsKClass.getString("ClassMulu");
					String name = jsKClass.getString("ClassName");
					item.add(id);
					item.add(mulu);
					item.add(name);
					classes.append(i++, item);
				}
			}
			return classes;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * With includeAll, position 0 gives one "所有分类" row, and position 3, for example, reads JSON
	 * entry 2.
	 */
	public SparseArray getSubClasses(int classIndex) {
		SparseArray ret = null;
		if (includeAll) {
			if (classIndex == 0) {
				ret = new SparseArray();
				ArrayList<String> item = new ArrayList<String>();
				item.add("");
				item.add("");
				item.add("所有分类");
				ret.append(0, item);
			} else {
				ret = loadSubClasses(classIndex - 1);
			}
		} else {
			ret = loadSubClasses(classIndex);
		}
		
		return ret;
	}
	
	/**
	 * Returns null when no data is loaded yet, the index is past the end or the entry lacks
	 * "sonitem"; those cases raise exceptions that end in the catch below.
	 */
	private SparseArray loadSubClasses(int classIndex) {
		try {
			JSONArray jsClassList = loadData(pkey);
			if (jsClassList.opt(classIndex) != null ) {
				JSONArray subClasses = jsClassList.optJSONObject(classIndex).optJSONArray("sonitem");
				SparseArray ret = new SparseArray();
				for (int i = 0; i < subClasses.length(); i++) {
					JSONObject subClassObj = (JSONObject) subClasses.opt(i);
					ArrayList<String> item = new ArrayList<String>();
					String id = subClassObj.getString("id");
					String mulu = subClassObj.getString("ClassMulu");
					String name = subClassObj.getString("ClassName");
					item.add(id);
					item.add(mulu);
					item.add(name);
					ret.append(i, item);
				}
				return ret;
			}
			return null;
		} catch (Exception e) {
			return null;
		}
	}

	private void setClasses(SparseArray classes) {
		this.classes = classes;
	}
	
	private JSONArray readJsonFile(File jsonFile) {
		InputStream classFile = null;
		JSONArray result = null;
		try {
			
			classFile = new FileInputStream(jsonFile);
			byte[] buffer = new byte[classFile.available()];
			classFile.read(buffer);
			String json = new String(buffer, "utf-8");
			JSONObject obj = new JSONObject(json);
			// Caching the array here lets later loadData calls skip the file.
			cachedJson = obj.getJSONArray("listitem");
			result = cachedJson;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (classFile != null) {
				try {
					classFile.close();
				} catch (IOException e) {
					e.printStackTrace();
					result = null;
				}
			}
		}
		
		return result;
	}
	
	private JSONArray loadData(String pkey) {
		if (cachedJson != null && cachedJson.length() != 0) {
			return cachedJson;
		}
		// An empty file counts as absent, so the list is downloaded again.
		if (cacheFile.exists() && cacheFile.length() > 0) {
			return readJsonFile(cacheFile);
		} else {
			// The loader writes straight to cacheFile, so its directory must exist first.
			if (!cacheFile.getParentFile().exists()) {
				cacheFile.getParentFile().mkdirs();
			}
			new KClassLoader(this).execute("glist", "2");
		}
		return null;
	}
	
	public File getCacheFile(Context context) {
		return new File(context.getCacheDir() + File.separator + "kclassdata" + 
				File.separator + "kclass.txt");
	}
}
