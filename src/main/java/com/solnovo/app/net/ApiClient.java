/*
 * Static entry point for the app's server calls and network checks. The checks delegate to
 * NetWorkHelper; each endpoint method builds its URL, sends the ParamNames map by GET or form POST
 * through HttpHelper, and hands the response text to the matching model parser. Every endpoint
 * method lets an ApiException through unchanged and wraps any other exception, a parser's
 * included, with ApiException.wrapError, so callers see one exception type. GETs sent with caching
 * on may return a previously saved response when the request fails.
 */
package com.solnovo.app.net;

import android.content.Context;
import android.util.Log;

import com.solnovo.app.ApiException;
import com.solnovo.app.AppContext;
import com.solnovo.app.model.BadCaseDetail;
import com.solnovo.app.model.BadCaseList;
import com.solnovo.app.model.CaseDetail;
import com.solnovo.app.model.CaseList;
import com.solnovo.app.model.LoginResponse;
import com.solnovo.app.model.ParamNames;
import com.solnovo.app.model.StatusResponse;
import com.solnovo.app.model.StatusResult;
import com.solnovo.app.model.UserInfo;

import java.util.Map;

import org.apache.http.NameValuePair;

public class ApiClient {

	public static boolean isNetworkAvailable(Context appContext) {
		return NetWorkHelper.isAnyNetworkAvailable(appContext);
	}

	public static boolean isNetworkConnected(Context appContext) {
		return NetWorkHelper.isConnected(appContext);
	}

	/**
	 * Any exception from the Wi-Fi check is logged and the result stays false; HttpHelper calls
	 * this while building its client to choose the connect timeout.
	 */
	public static boolean isWifiDataEnabled(Context appContext) {
		boolean result = false;
		try {
			result = NetWorkHelper.isWifiDataEnabled(appContext);
		} catch (Exception e) {
			Log.e("httpUtils.isWifiDataEnable()", e.getMessage());
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * HttpHelper's methods declare no exception but throw ApiException unchecked; these wrappers
	 * declare it so callers must handle it.
	 */
	public static String getWithPairs(Context appContext, String url, boolean cache, NameValuePair... params) throws ApiException {
		return HttpHelper.getWithPairs(appContext, url, cache, params);
	}

	public static String getWithMap(Context appContext, String url,
			boolean cache, Map params) throws ApiException {
		return HttpHelper.getWithMap(appContext, url, cache, params);
	}

	public static String postWithPairs(Context appContext, String url, NameValuePair... params) throws ApiException {
		return HttpHelper.postWithPairs(appContext, url, params);
	}

	public static String post(Context appContext, String url, Map params) throws ApiException {
		return HttpHelper.postForm(appContext, url, params);
	}
	
	/** 登陆*/
	public static LoginResponse login(AppContext appContext, ParamNames paramNames) throws ApiException {
		try {
			// The format argument supplies the pkey value followed by an act parameter, so the
			// query carries both pkey and act=login.
			String url = String.format("https://www.lawservice.example/api/login.html?pkey=%s", "YOUR_API_KEY&act=login");
			
			// Logs only the parameter names, not their values.
			Log.i("ApiClient",paramNames.getParams().keySet().toString());

			// Login is sent as a form POST, and the response text is parsed into a LoginResponse.
			return LoginResponse.parseLogin(HttpHelper.postForm(appContext, url, paramNames.getParams()));
		} catch (Exception e) {
			// Checked first so an ApiException from HttpHelper or the parser is not wrapped a
			// second time.
			if (e instanceof ApiException) {
				throw (ApiException) e;
			}
			throw ApiException.wrapError(e);
		}
	}
	
	/** 注销登陆状态*/
	public static StatusResult logout(AppContext appContext, ParamNames paramNames) throws ApiException {
		try {
			String url = String.format("https://www.lawservice.example/api/logout.html?pkey=%s", "YOUR_API_KEY&act=logout");

			// Logout is a GET with caching off, so a failed request throws instead of replaying a
			// saved response.
			return StatusResult.parseResult(HttpHelper.getWithMap(appContext, url, false, paramNames.getParams()));
		} catch (Exception e) {
			if (e instanceof ApiException) {
				throw (ApiException) e;
			}
			throw ApiException.wrapError(e);
		}
	}
	
	/** 获取个人信息*/
	public static UserInfo getUserInfo(AppContext appContext, ParamNames paramNames) throws ApiException {
		try {
			String url = String.format("https://www.lawservice.example/api/userinfo.html?pkey=%s", "YOUR_API_KEY&act=ginfo");
			
			// With caching on, a successful response is saved under its full URL, parameters
			// included, and when a later request to the same URL fails the saved text is returned
			// instead.
			return UserInfo.parseUserInfo(HttpHelper.getWithMap(appContext, url, true, paramNames.getParams()));
		} catch (Exception e) {
			if (e instanceof ApiException) {
				throw (ApiException) e;
			}
			throw ApiException.wrapError(e);
		}
	}
	
	/** 获取委托列表*/
	public static CaseList getEntrustList(AppContext appContext, ParamNames paramNames) throws ApiException {
		try {
			String url = String.format("https://www.lawservice.example/api/weituo.html?pkey=%s", "YOUR_API_KEY&act=glist");

			// The list and detail reads all use cached GETs, so after a failed request their
			// result may be the last saved copy.
			return CaseList.fromJson(HttpHelper.getWithMap(appContext, url, true, paramNames.getParams()));
		} catch (Exception e) {
			if (e instanceof ApiException) {
				throw (ApiException) e;
			}
			throw ApiException.wrapError(e);
		}
	}
	
	/** 获取委托信息*/
	public static CaseDetail getEntrustInfo(AppContext appContext, ParamNames paramNames) throws ApiException {
		try {
			String url = String.format("https://www.lawservice.example/api/weituoinfo.html?pkey=%s", "YOUR_API_KEY&act=ginfo");

			return CaseDetail.fromJson(HttpHelper.getWithMap(appContext, url, true, paramNames.getParams()));
		} catch (Exception e) {
			if (e instanceof ApiException) {
				throw (ApiException) e;
			}
			throw ApiException.wrapError(e);
		}
	}
	
	/** 添加委托*/
	public static StatusResponse addEntrust(AppContext appContext, ParamNames paramNames) throws ApiException {
		try {
			String url = String.format("https://www.lawservice.example/api/weituoadd.html?pkey=%s", "YOUR_API_KEY&act=add");

			// Writes go as form POSTs, which have no cache fallback, so any failure surfaces as an
			// ApiException.
			return StatusResponse.parseStatus(HttpHelper.postForm(appContext, url, paramNames.getParams()));
		} catch (Exception e) {
			if (e instanceof ApiException) {
				throw (ApiException) e;
			}
			throw ApiException.wrapError(e);
		}
	}
	
	/** 获取问题列表*/
	public static BadCaseList getAssetList(AppContext appContext, ParamNames paramNames) throws ApiException {
		try {
			String url = String.format("https://www.lawservice.example/api/zichan.html?pkey=%s", "YOUR_API_KEY&act=glist");

			return BadCaseList.fromJson(HttpHelper.getWithMap(appContext, url, true, paramNames.getParams()));
		} catch (Exception e) {
			if (e instanceof ApiException) {
				throw (ApiException) e;
			}
			throw ApiException.wrapError(e);
		}
	}
	
	/** 获取问题信息*/
	public static BadCaseDetail getAssetInfo(AppContext appContext, ParamNames paramNames) throws ApiException {
		try {
			String url = String.format("https://www.lawservice.example/api/zichaninfo.html?pkey=%s", "YOUR_API_KEY&act=ginfo");

			return BadCaseDetail.fromJson(HttpHelper.getWithMap(appContext, url, true, paramNames.getParams()));
		} catch (Exception e) {
			if (e instanceof ApiException) {
				throw (ApiException) e;
			}
			throw ApiException.wrapError(e);
		}
	}
	
	/** 添加问题*/
	public static StatusResponse addAsset(AppContext appContext, ParamNames paramNames) throws ApiException {
		try {
			String url = String.format("https://www.lawservice.example/api/zichanadd.html?pkey=%s", "YOUR_API_KEY&act=add");

			return StatusResponse.parseStatus(HttpHelper.postForm(appContext, url, paramNames.getParams()));
		} catch (Exception e) {
			if (e instanceof ApiException) {
				throw (ApiException) e;
			}
			throw ApiException.wrapError(e);
		}
	}
	
	/** 修改密码*/
	public static StatusResponse editPassword(AppContext appContext, ParamNames paramNames) throws ApiException {
		try {
			// The password endpoints use a fixed URL with no pkey or act in the query; every
			// parameter goes in the form body.
			String url = "https://www.lawservice.example/api/editpwd.html";

			return StatusResponse.parseStatus(HttpHelper.postForm(appContext, url, paramNames.getParams()));
		} catch (Exception e) {
			if (e instanceof ApiException) {
				throw (ApiException) e;
			}
			throw ApiException.wrapError(e);
		}
	}
	
	/** 找回密码*/
	public static StatusResponse findPassword(AppContext appContext, ParamNames paramNames) throws ApiException {
		try {
			String url = "https://www.lawservice.example/api/findpass.html";

			return StatusResponse.parseStatus(HttpHelper.postForm(appContext, url, paramNames.getParams()));
		} catch (Exception e) {
			if (e instanceof ApiException) {
				throw (ApiException) e;
			}
			throw ApiException.wrapError(e);
		}
	}
	
}
