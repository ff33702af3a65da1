/*
 * Performs the app's HTTP GETs and form POSTs over one lazily created, shared Apache HttpClient.
 * The public GET methods turn a map or name-value pairs into a query string and go through
 * getCached, which can store responses in FileCache and fall back to them on failure; the POST
 * methods turn their input into a pair list for executePost. Failures become ApiException and are
 * thrown through rethrow, so the public methods declare no checked exception.
 */
package com.solnovo.app.net;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.solnovo.app.ApiException;
import com.solnovo.app.util.FileCache;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.ParseException;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

public class HttpHelper {

	/**
	 * Built once by getHttpClient and shared by all threads; its settings, the connect timeout
	 * included, are fixed at first use.
	 */
	private static HttpClient httpClient;
	private static String logTag = "CustomHttpClient";

	/**
	 * Retrieve string from url with specified parameters
	 * 
	 */
	private static String executePost(Context appContext, String url,
			List<NameValuePair> params) {
		try {
			HttpPost request = new HttpPost(url);
			// The pairs are sent as a URL-encoded form body in UTF-8.
			request.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));

			HttpClient httpClient = getHttpClient(appContext);
			HttpResponse response = httpClient.execute(request);

			int statusCode = response.getStatusLine().getStatusCode();
			if (statusCode != HttpStatus.SC_OK) {
				// 释放连接, 否则出错两次后连接池再无可用连接
				if (response.getEntity() != null)
					response.getEntity().consumeContent();
				throw ApiException.serverError(statusCode);
			}

			String responseText = null;
			HttpEntity entity = response.getEntity();
			if (entity != null) {
				// A response with no body yields null rather than an exception.
				responseText = EntityUtils.toString(entity, HTTP.UTF_8);
			}

			return responseText;

		} catch (UnsupportedEncodingException e) {
			// The two specific handlers sit before the IOException handler because both types
			// extend IOException; Java rejects the reverse order.
			Log.w(logTag, e.getMessage());
			throw rethrow(ApiException.encodingError(e));
		} catch (ClientProtocolException e) {
			Log.w(logTag, e.getMessage());
			throw rethrow(ApiException.ioError(e));
		} catch (IOException e) {
			e.printStackTrace();
			throw rethrow(ApiException.wrapError(e));
		} catch (Exception e) {
			// Passes any ApiException reaching it unchanged; every other exception becomes a
			// generic custom error.
			if (e instanceof ApiException)
				throw rethrow((ApiException) e);
			throw rethrow(ApiException.customError(new Exception("Unknown error")));
		}
	}

	/**
	 * Retrieve string from url with optional parameters
	 * 
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static String postForm(Context appContext, String url, Map params) {
		// Keys are cast to String and values go through String.valueOf, so a null value is sent as
		// the text "null"; a null or empty map sends an empty form.
		List<NameValuePair> qparams = new ArrayList<NameValuePair>();
		if (params != null && !params.isEmpty()) {
			Set<Map.Entry> set = params.entrySet();
			for (Map.Entry pairs : set) {
				qparams.add(new BasicNameValuePair((String) pairs.getKey(),
						String.valueOf(pairs.getValue())));
			}
		}

		return executePost(appContext, url, qparams);
	}

	/**
	 * GET the url; with cache set, the response is saved and the saved copy
	 * is used when the request fails.
	 */
	private static String getCached(Context appContext, String url,
			boolean cache) {
		// The cleaned URL is both the request target and the cache key, so saving and reading the
		// cache use the same key.
		String cleaned = cleanUrl(url);

		String responseText = null;
		try {
			HttpGet getRequest = new HttpGet(cleaned);
			HttpClient httpclient = getHttpClient(appContext);
			HttpResponse response = httpclient.execute(getRequest);

			int statusCode = response.getStatusLine().getStatusCode();
			if (statusCode != HttpStatus.SC_OK) {
				// 释放连接, 否则出错两次后连接池再无可用连接
				if (response.getEntity() != null)
					response.getEntity().consumeContent();
				throw ApiException.serverError(statusCode);
			}

			HttpEntity entity = response.getEntity();
			responseText = EntityUtils.toString(entity, HTTP.UTF_8);
			// Only a 200 response is saved; any other status has already thrown above.
			if (cache) {
				FileCache.saveCache(cleaned, responseText);
			}
		} catch (Exception e) {
			e.printStackTrace();

			// With caching on, any failure, a non-200 status included, falls back to the saved
			// copy; the error propagates only when no copy is found or it is empty.
			if (cache) {
				responseText = FileCache.getCache(cleaned);
				if (responseText == null || responseText.equals("")) {
					// handleException always throws, so this assignment never completes.
					responseText = handleException(e);
				}
			} else {
				responseText = handleException(e);
			}
		}

		return responseText;
	}

	/**
	 * Get with url and parameter map.
	 * 
	 */
	@SuppressWarnings("rawtypes")
	public static String getWithMap(Context appContext, String url,
			boolean cache, Map params) {
		StringBuilder urlBuilder = new StringBuilder(url);
		// buildUrl may return a new builder, so its result must be used rather than the one passed
		// in.
		urlBuilder = buildUrl(urlBuilder, params);

		return getCached(appContext, urlBuilder.toString(), cache);
	}

	public static String getWithPairs(Context appContext, String url,
			boolean cache, NameValuePair... params) {

		StringBuilder urlBuilder = new StringBuilder();
		urlBuilder.append(url);
		if (params != null && params.length > 0) {
			
			// Each pair gets a leading '&', and the replacements below drop the '&' after '?' and
			// any doubled '&'; e.g. "a.html" with x=1 and y=2 builds "a.html?&x=1&y=2", which
			// becomes "a.html?x=1&y=2".
			if(urlBuilder.indexOf("?") < 0) {
				urlBuilder.append("?");
			}
			for(int i=0; i<params.length; i++) {
				if(params[i] != null) {
					urlBuilder.append("&");
					// Only the value is percent-encoded; the name goes in as is, and cleanUrl
					// later strips characters such as spaces from it.
					urlBuilder.append(String.format("%s=%s", params[i].getName(), Uri.encode(params[i].getValue())));
				}
			}
		}
		urlBuilder = new StringBuilder(urlBuilder.toString().replace("?&", "?").replace("&&", "&"));

		return getCached(appContext, urlBuilder.toString(), cache);
	}

	/**
	 * Post with url and name-value pairs.
	 * 
	 */
	public static String postWithPairs(Context applicationContext, String url,
			NameValuePair... params) {
		List<NameValuePair> qparams = new ArrayList<NameValuePair>();
		if(params != null) {
			for(int i=0; i<params.length; i++) {
				if(params[i] != null) {
					qparams.add(params[i]);
				}
			}
		}

		return executePost(applicationContext, url, qparams);
	}

	/**
	 * Turns a failed request into an ApiException and throws it.
	 */
	private static String handleException(Exception e) {
		// Declared to return String so getCached can assign its result, but every branch throws.
		if (e instanceof ApiException)
			throw rethrow((ApiException) e);
		else if (e instanceof ParseException)
			throw rethrow(ApiException.wrapError(e));
		else if (e instanceof IOException) {
			Log.e(logTag, "IOException ");
			throw rethrow(ApiException.wrapError(e));
		} else if (e instanceof IllegalArgumentException) {
			throw rethrow(ApiException.customError(new Exception("参数错误")));
		} else {
			Exception unknown = new Exception("unknow error");
			Log.v("", unknown.getMessage() + "");
			throw rethrow(ApiException.customError(unknown));
		}

	}

	/**
	 * Strips characters that are not allowed in the url; the parameter values are already
	 * percent-encoded, so their '%' stays.
	 */
	private static String cleanUrl(String url) {
		// Removes spaces, backslashes, angle brackets, braces, backquotes, carets and double
		// quotes anywhere in the URL; values already went through Uri.encode, so a space in a
		// value appears as %20 and survives, and only unencoded parts such as the base URL and
		// names lose characters.
		String cleaned = url.replaceAll(" ", "").replaceAll("\\\\", "")
				.replaceAll("<", "").replaceAll(">", "").replaceAll("\\{", "")
				.replaceAll("\\}", "").replaceAll("\\`", "")
				.replaceAll("\\^", "")
				.replaceAll("\"", "");
		return cleaned;
	}

	/**
	 * Appends the map entries as query parameters, each value percent-encoded (UTF-8).
	 */
	@SuppressWarnings("rawtypes")
	private static StringBuilder buildUrl(StringBuilder urlBuilder, Map params) {
		// The endpoint URLs from ApiClient already carry a query, so no '?' is added there;
		// "x.html" with {id=5} gives "x.html?&id=5", trimmed below to "x.html?id=5".
		if (urlBuilder.indexOf("?") < 0) {
			urlBuilder.append('?');
		}
		Set keys = params.keySet();
		Iterator iterator = keys.iterator();
		while (iterator.hasNext()) {
			String key = (String) iterator.next();
			// Map iteration order sets the parameter order, and String.valueOf turns a null value
			// into the text "null".
			urlBuilder.append('&').append(key).append('=')
					.append(Uri.encode(String.valueOf(params.get(key))));
		}

		urlBuilder = new StringBuilder(urlBuilder.toString().replace("?&", "?"));
		return urlBuilder;
	}

	/**
	 * Get thread-safe http client.
	 * 
	 */
	private static synchronized HttpClient getHttpClient(Context appContext) {
		
		// Synchronized so concurrent first calls build only one client.
		if (httpClient == null) {
			HttpParams params = new BasicHttpParams();

			HttpProtocolParams.setContentCharset(params, HTTP.UTF_8);
			HttpProtocolParams.setUseExpectContinue(params, true);

			// Timeouts are in milliseconds: 8 s to wait for a pooled connection, 6 s to connect on
			// Wi-Fi or 8 s otherwise, and 8 s between reads.
			ConnManagerParams.setTimeout(params, 8 * 1000);
			int connectTimeout = ApiClient.isWifiDataEnabled(appContext) ? 6 * 1000
					: 8 * 1000;
			HttpConnectionParams.setConnectionTimeout(params, connectTimeout); 
			HttpConnectionParams.setSoTimeout(params, 8 * 1000);	
			
			SchemeRegistry schReg = new SchemeRegistry();
			schReg.register(new Scheme("http", PlainSocketFactory
					.getSocketFactory(), 80));
			schReg.register(new Scheme("https", SSLSocketFactory
					.getSocketFactory(), 443));
			ClientConnectionManager conMgr = new ThreadSafeClientConnManager(
					params, schReg);

			httpClient = new DefaultHttpClient(conMgr, params);
		}

		return httpClient;
	}

	/**
	 * Throws the given exception without declaring it.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast is erased, so the original Throwable is thrown unchanged; T is inferred as
		// RuntimeException at the call sites, which need no throws clause, and the
		// RuntimeException return type lets them write throw rethrow(...) so the compiler sees
		// control end there.
		throw (T) thrown;
	}

}
