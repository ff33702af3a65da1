/*
 * Builds three-level region pick lists of provinces, cities and districts from the "listitem"
 * array in the bundled raw region resource, each row a list of id, CityNO and CityName. The parsed
 * array is cached in regionJson on first read, and every lookup walks it through nested "sonitem"
 * arrays. With includeAll, row 0 of the province list is a "全国" row, so province positions passed
 * to getCities and getDistricts are shifted down by one before the JSON is indexed.
 */
package com.solnovo.app.data;

import android.content.Context;
import android.util.SparseArray;

import com.solnovo.app.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class RegionData {
	/**
	 * getProvinces treats a list of exactly this many rows as complete.
	 */
	private static int provinceCount = 34;
	
	private SparseArray regions = new SparseArray();
	private JSONArray regionJson;
	private Context context;
	private boolean includeAll = false;
	
	public RegionData(Context context, boolean includeAll) {
		this.context = context;
		this.includeAll = includeAll;
		setRegions(getProvinces());
	}

	public SparseArray getProvinces() {
		// With includeAll and a resource of 34 provinces, the list holds 35 rows, so this check
		// fails and the rows are rebuilt on each call. Appending onto keys that are already
		// present replaces them, so the result is unchanged.
		if (regions != null && regions.size() == provinceCount) {
			return regions;
		}
		try {
			int i = 0;
			if (includeAll) {
				ArrayList<String> item = new ArrayList<String>();
				item.add("");
				item.add("");
				item.add("全国");
				regions.append(i++, item);
			}
			// A null result throws on length() below, and the method then returns null.
			JSONArray jsRegionList = readRegionJson();
			for (int p = 0; p < jsRegionList.length(); p++) {
				JSONObject jsProv = (JSONObject) jsRegionList.opt(p);
				ArrayList<String> item = new ArrayList<String>();
				String id = jsProv.getString("id");
				String cityNo = jsProv.getString("CityNO");
				String name = jsProv.getString("CityName");
				item.add(id);
				item.add(cityNo);
				item.add(name);
				regions.append(i++, item);
			}
			return regions;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public SparseArray getCities(int provIndex) {
		SparseArray ret = null;
		if (includeAll) {
			if (provIndex == 0) {
				ret = new SparseArray();
				ArrayList<String> item = new ArrayList<String>();
				item.add("");
				item.add("");
				item.add("全部城市");
				ret.append(0, item);
			} else {
				ret = loadCities(provIndex - 1);
			}
		} else {
			ret = loadCities(provIndex);
		}
		
		return ret;
	}

	/**
	 * cityIndex is used unshifted, because the list that getCities returns for a real province has
	 * no "all" row.
	 */
	public SparseArray getDistricts(int provIndex, int cityIndex) {
		SparseArray ret = null;
		if (includeAll) {
			// The "all" province yields one "全部区域" row, whatever cityIndex is.
			if (provIndex == 0) {
				ret = new SparseArray();
				ArrayList<String> item = new ArrayList<String>();
				item.add("");
				item.add("");
				item.add("全部区域");
				ret.append(0, item);
			} else {
				ret = loadDistricts(provIndex - 1, cityIndex);
			}
		} else {
			ret = loadDistricts(provIndex, cityIndex);
		}
		
		return ret;
	}
	
	private SparseArray loadCities(int provIndex) {
		try {
			JSONArray jsRegionList = readRegionJson();
			// Null comes back for a province index out of range, a province without "sonitem", or
			// data that is not loaded; the last two cases raise exceptions that are caught below.
			if (jsRegionList.opt(provIndex) != null ) {
				JSONArray cities = jsRegionList.optJSONObject(provIndex).optJSONArray("sonitem");
				SparseArray ret = new SparseArray();
				for (int i = 0; i < cities.length(); i++) {
					JSONObject cityObj = (JSONObject) cities.opt(i);
					ArrayList<String> item = new ArrayList<String>();
					String id = cityObj.getString("id");
					String cityNo = cityObj.getString("CityNO");
					String name = cityObj.getString("CityName");
					item.add(id);
					item.add(cityNo);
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

	private SparseArray loadDistricts(int provIndex, int cityIndex) {
		try {
			JSONArray jsRegionList = readRegionJson();
			if (jsRegionList.opt(provIndex) != null ) {
				JSONArray cities = jsRegionList.optJSONObject(provIndex).optJSONArray("sonitem");
				// The same null cases apply one level down, to the city entry and its district
				// array.
				if (cities.opt(cityIndex) != null) {
					JSONArray districts = cities.optJSONObject(cityIndex).optJSONArray("sonitem");
					SparseArray ret = new SparseArray();
					for (int i = 0; i < districts.length(); i++) {
						JSONObject districtObj = (JSONObject) districts.opt(i);
						ArrayList<String> item = new ArrayList<String>();
						String id = districtObj.getString("id");
						String cityNo = districtObj.getString("CityNO");
						String name = districtObj.getString("CityName");
						item.add(id);
						item.add(cityNo);
						item.add(name);
						ret.append(i, item);
					}
					
					return ret;
				}
			}
		} catch (Exception e) {
		}
		
		return null;
	}

	private JSONArray readRegionJson() {
		// An empty array or a failed parse is not cached, so the resource is read again on the
		// next call.
		if (regionJson != null && regionJson.length() != 0) {
			return regionJson;
		}
		
		InputStream regionFile = context.getResources().openRawResource(R.raw.region);
		try {
			byte[] buffer = new byte[regionFile.available()];
			regionFile.read(buffer);
			String json = new String(buffer, "utf-8");
			JSONObject obj = new JSONObject(json);
			regionJson = obj.getJSONArray("listitem");
			return regionJson;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				regionFile.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		return null;
	}

	private void setRegions(SparseArray regions) {
		this.regions = regions;
	}
}
