/*
 * Converts between JSON text and nested HashMap/ArrayList trees using org.json. parseJson walks a
 * JSONObject through parseObject and parseArray, turning each nested object into a HashMap and
 * each array into an ArrayList; toJsonString goes the other way through toJsonObject and
 * toJsonArray. formatJson parses first and then prints the tree with tab indentation through
 * formatObject and formatArray. The public methods catch every Throwable and return an empty
 * string or empty map instead of throwing.
 */
package com.solnovo.app.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonConverter {
	
	/**
	 * Each member goes one tab deeper than margin and the closing brace sits at margin; margin ""
	 * with {a=1} gives "{", newline, tab, "a":1, newline, "}".
	 */
	private String formatObject(String margin, HashMap data) {
		final String newLine = "\n";
		final String tab = "\t";
		StringBuffer b = new StringBuffer();
		b.append("{").append(newLine);
		String subMargin = margin + tab;
		int index = 0;
		for (Iterator<Map.Entry<String, Object>> iterator = data.entrySet().iterator(); iterator.hasNext();) {
		    Map.Entry<String, Object> entry = iterator.next();
		    String key = entry.getKey();
		    Object value = entry.getValue();
		    
		    // The index counter puts a comma before every member but the first, so no trailing
		    // comma appears.
		    if (index>0) {
		    	b.append(",").append(newLine);
		    }

		    b.append(subMargin).append('"').append(key).append("\":");
		    // Nested maps and lists recurse with the deeper margin so their braces line up under
		    // the key; numbers, booleans and null print through their string form.
		    if (value instanceof HashMap) {
		    	b.append(formatObject(subMargin, (HashMap)value));
		    } else if (value instanceof ArrayList) {
		    	b.append(formatArray(subMargin, (ArrayList)value));
		    } else if (value instanceof String) {
		    	b.append('"').append(value).append('"');
		    } else {
		    	b.append(value);
		    }
		    
		    index ++;
		}
		// An empty map still gets both newlines, giving "{", newline, newline, "}".
		b.append(newLine).append(margin).append('}');
		return b.toString();
	}
	
	/**
	 * Same layout as formatObject, with brackets and no keys, each element on its own line one tab
	 * past margin.
	 */
	private String formatArray(String margin, ArrayList data) {
		final String newLine = "\n";
		final String tab = "\t";
		StringBuffer b = new StringBuffer();
		b.append("[").append(newLine);
		String subMargin = margin + tab;

		int index = 0;
		for (Iterator iterator = data.iterator(); iterator.hasNext();) {
		    Object value = iterator.next();
		    
		    if (index>0) {
		    	b.append(",").append(newLine);
		    }

		    b.append(subMargin);

		    if (value instanceof HashMap) {
		    	b.append(formatObject(subMargin, (HashMap)value));
		    } else if (value instanceof ArrayList) {
		    	b.append(formatArray(subMargin, (ArrayList)value));
		    } else if (value instanceof String) {
		    	b.append('"').append(value).append('"');
		    } else {
		    	b.append(value);
		    }
		    
		    index ++;
		}
		b.append(newLine).append(margin).append(']');
		return b.toString();
	}
	
	private ArrayList parseArray(JSONArray jArray) {
		ArrayList data = new ArrayList();
		int length = jArray.length();
		for (int i=0; i<length; i++) {
			// Unlike parseObject, JSONObject.NULL elements are kept as they are rather than turned
			// into Java null.
			Object value = jArray.opt(i);
		    
		    if (value instanceof JSONObject) {
				value = parseObject((JSONObject)value);
			} else if (value instanceof JSONArray) {
				value = parseArray((JSONArray)value);
			}
		    
		    data.add(value);
		}
		return data;
	}
	
	private HashMap parseObject(JSONObject jObject) {
		HashMap data = new HashMap();
		for (Iterator iterator = jObject.keys(); iterator.hasNext();) {
		    String key = iterator.next().toString();
		    Object value = jObject.opt(key);

		    // JSON null becomes Java null and the key is then left out entirely, so {"a":null}
		    // parses to an empty map.
		    if (JSONObject.NULL.equals(value)) {
		    	value = null;
		    }
		    if (value != null) {
			    if (value instanceof JSONObject) {
					value = parseObject((JSONObject)value);
				} else if (value instanceof JSONArray) {
					value = parseArray((JSONArray)value);
				}
			    data.put(key, value);
		    }
		}
		return data;
	}
	

	/**
	 * Nested HashMap and ArrayList values are converted recursively; any other value goes to
	 * JSONArray.put unchanged.
	 */
	private JSONArray toJsonArray(ArrayList mapData) throws JSONException {
		JSONArray data = new JSONArray();
		for (Iterator iterator = mapData.iterator(); iterator.hasNext();) {
		    Object value = iterator.next();
		    
		    if (value instanceof HashMap) {
			    value = toJsonObject((HashMap)value);
			} else if (value instanceof ArrayList) {
				value = toJsonArray((ArrayList)value);
			}
			data.put(value);
		}

		return data;
	}

	private JSONObject toJsonObject(HashMap mapData) throws JSONException {
		JSONObject data = new JSONObject();
		for (Iterator iterator = mapData.entrySet().iterator(); iterator.hasNext();) {
		    Map.Entry entry = (Map.Entry) iterator.next();
		    // The cast expects String keys; any other key type throws ClassCastException, which
		    // toJsonString catches.
		    String key = (String) entry.getKey();
		    Object value = entry.getValue();
		    
		    if (value instanceof HashMap) {
			    value = toJsonObject((HashMap)value);
			} else if (value instanceof ArrayList) {
				value = toJsonArray((ArrayList)value);
			}
			data.put(key, value);
		}

		return data;
	}

	public String toJsonString(HashMap mapData) {
		String result = "";
		try {
			// Any failure leaves the empty string, which differs from the "{}" an empty map
			// produces.
			result = toJsonObject(mapData).toString();
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return result;
	}
	

	public HashMap parseJson(String json) {
		HashMap data;
		try {
			
			String jsonStr = json;
			// a top-level array is wrapped so it can be parsed as an object
			if (json.startsWith("[") && json.endsWith("]")) {
				// For "[1,2]" the result is a map with the list [1, 2] under "fakelist"; leading
				// or trailing whitespace defeats the check, so " [1]" is parsed as an object and
				// fails.
				jsonStr = "{\"fakelist\":" + json + "}";
			}
			data = parseObject(new JSONObject(jsonStr));
		} catch (Throwable e) {
			e.printStackTrace();
			// Null input or invalid JSON ends here with an empty map rather than an exception.
			data = new HashMap();
		}
		return data;
	}
	

	public String formatJson(String json) {
		String result = "";
		try {
			// Invalid input parses to an empty map, so the output is then "{", two newlines, "}"
			// rather than ""; a top-level array prints under the "fakelist" key.
			result = formatObject("", parseJson(json));
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return result;
	}
}
