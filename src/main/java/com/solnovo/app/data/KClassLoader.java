/*
 * Downloads the class list for the owner's pkey off the main thread. Afterwards, on the main
 * thread, it hands the list to the owner as cachedJson and writes the raw response to the owner's
 * cacheFile.
 */
package com.solnovo.app.data;

import android.os.AsyncTask;

import java.io.FileOutputStream;
import java.io.PrintStream;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

import com.solnovo.app.net.ApiClient;

public class KClassLoader extends AsyncTask<String, Void, String>{
	
	final KClassData owner;
	
	public KClassLoader(KClassData owner) {
		this.owner = owner;
	}
	
	/**
	 * Any failure of the request is swallowed and leaves null, which saveClassList ignores.
	 */
	protected String fetchData(String... params) {
		BasicNameValuePair act = new BasicNameValuePair("act", "glist");
		BasicNameValuePair view = new BasicNameValuePair("view", "2");
		
		String result = null;
		try {
			result = ApiClient.getWithPairs(owner.context, String.format("https://www.lawportal.example/api/kclass.html?pkey=%s", owner.pkey), true,
					new NameValuePair[]{act, view});
		} catch (Exception e) {
		}
		return result;
	}

	protected void saveClassList(String json) {
		if (json != null && !json.equals("")) {
			PrintStream printStream = null;
			try {
				// Parsed before it is written, so a response without the list is not cached.
				JSONObject obj = new JSONObject(json);
				owner.cachedJson = obj.getJSONArray("listitem");
				printStream = new PrintStream(new FileOutputStream(owner.cacheFile));
				printStream.print(json);
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (printStream != null) {
					printStream.close();
				}
			}
		}
		super.onPostExecute(json);
	}

	@Override
	protected String doInBackground(String... params) {
		return fetchData(params);
	}

	/**
	 * This runs on the main thread, so the owner's cachedJson is set there and not from the
	 * background thread.
	 */
	@Override
	protected void onPostExecute(String result) {
		saveClassList(result);
	}
}
