/*
 * Process-wide application state and the entry point for server calls. It holds the logged-in
 * user, the auth token, the push settings, the push registration ID and shared image-loading
 * options, and each fetch/add/edit method passes itself to the matching ApiClient call. onCreate
 * runs loadVersionCode, then initImageLoader, then initSdks; initSdks restores any saved login
 * from the "userinfo" preferences, starts JPush and applies the saved push settings from
 * "setting". setUserInfo with saveUserInfo persists a login and starts OnlineService, and
 * clearLogin blanks the same keys. The token always mirrors the user's remark field.
 */
package com.solnovo.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.jpush.android.api.JPushInterface;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.b.a.g;
import com.solnovo.app.net.ApiClient;
import com.solnovo.app.model.BadCaseDetail;
import com.solnovo.app.model.BadCaseList;
import com.solnovo.app.model.CaseDetail;
import com.solnovo.app.model.CaseList;
import com.solnovo.app.model.ParamNames;
import com.solnovo.app.model.StatusResponse;
import com.solnovo.app.model.StatusResult;
import com.solnovo.app.model.LoginResponse;
import com.solnovo.app.model.UserInfo;
import com.solnovo.app.service.OnlineService;
import com.solnovo.app.util.FileCache;

public class AppContext extends Application {

	public final String publishLegalCounseling = "publishLegalCounseling";
	public final String publishActualCounsel = "publishActualCounse";
	public final String publishBusinessMarket = "publishBusinessMarket";
	private UserInfo userInfo;
	public ImageLoader imageLoader;
	public DisplayImageOptions displayOptions;
	/**
	 * Set true by restoreLogin and saveUserInfo, false by clearLogin.
	 */
	private boolean loggedIn;

	private boolean pushEnabled;
	private boolean guideShown=false;
	/**
	 * An empty string means no ID is known yet; saveRegistrationId writes only in that state.
	 */
	private String registrationId="";
	/**
	 * Static so other code can read it without the instance; it stays 0 if loadVersionCode fails.
	 */
	public static int versionCode=0;

	/**
	 * Copied from UserInfo.getRemark(); empty while logged out or when the remark is null or
	 * empty.
	 */
	private String token="";

	/**
	 * Starts false and is changed only through setAppReady.
	 */
	private boolean appReady = false;

	/**
	 * Builds the global loader config once per process. It must run before initSdks reads ImageLoader.getInstance(),
	 * which returns that same configured instance.
	 */
	private static void initImageLoader(Context context) {
		// 3 threads, 50 MB disk cache in the cache dir, LIFO task order
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
				.threadPoolSize(3).denyCacheImageMultipleSizesInMemory().diskCacheFileNameGenerator(new Md5FileNameGenerator()).diskCacheSize(52428800)
				.tasksProcessingOrder(QueueProcessingType.LIFO).diskCache(new UnlimitedDiskCache(context.getCacheDir()))
				.build();
		ImageLoader.getInstance().init(config);
	}



	public String getToken() {
		return token;
	}
	
	private void setToken(String token) {
		this.token = token;
	}
	  
	
	/**
	 * JPushInterface.init must run before initRegistration, which asks JPush for the registration
	 * ID. The display options fall back to the same placeholder drawable while loading, for an
	 * empty URI and on failure.
	 */
	private void initSdks(){
		this.imageLoader = ImageLoader.getInstance();
		this.displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.list_default_photo)
				.showImageForEmptyUri(R.drawable.list_default_photo)
				.showImageOnFail(R.drawable.list_default_photo)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.build();

		// The saved session is restored before push setup, so the token and OnlineService are
		// ready early in the process.
		restoreLogin();

		g.a(true);
		//初始化 JPush
		JPushInterface.setDebugMode(true); 	
		JPushInterface.init(this);
		initRegistration();
		initPush();
		// File cache entries go in a "data" subfolder of the app cache directory.
		FileCache.setCacheDir(getCacheDir()+"/data/");
	}

	/**
	 * Does nothing unless "isLogin" is true. Each missing key reads as "". The token is kept in
	 * the remark field under "userToken", the same keys saveUserInfo writes.
	 */
	private void restoreLogin() {
		SharedPreferences userInfo = getSharedPreferences("userinfo", MODE_PRIVATE);
		if (userInfo.getBoolean("isLogin", false)) {
			UserInfo user = new UserInfo();
			user.setUserName(userInfo.getString("userName", ""));
			user.setUserKind(userInfo.getString("userKind", ""));
			user.setMTel(userInfo.getString("userMTel", ""));
			user.setUserId(userInfo.getString("userID", ""));
			user.setAvatarUrl(userInfo.getString("userPhoto", ""));
			user.setRemark(userInfo.getString("userToken", ""));
			user.setAreaName(userInfo.getString("areaName", ""));
			setUserInfo(user);

			Log.i("token", "token restored");
			// Same value setUserInfo already derived from the remark; repeated here without the
			// null or empty check.
			setToken(user.getRemark());
			setLoggedIn(true);
			// The service is started through an implicit intent whose action is
			// OnlineService.CLASS_NAME.
			getApplicationContext().startService(new Intent(OnlineService.CLASS_NAME));
		}
	}
	
	/**
	 * On first run "isPush" is written as true, so push is on by default. A stored false stops
	 * JPush and clears pushEnabled.
	 */
	private void initPush(){
		SharedPreferences settingPref = getSharedPreferences("setting", MODE_PRIVATE);
		if(!settingPref.contains("isPush")){
			SharedPreferences.Editor editor = settingPref.edit();
			editor.putBoolean("isPush", true);
			editor.commit();
		}

		if(settingPref.getBoolean("isPush", true))
			setPushEnabled(true);
		else{
			JPushInterface.stopPush(getApplicationContext());
			this.setPushEnabled(false);
		}
	}
	
	/**
	 * First run stores an empty ID; later runs load the stored one. While it is still empty, the
	 * ID JPush reports is passed to saveRegistrationId. If JPush also has none yet, the empty
	 * value stays and the same check runs on the next launch.
	 */
	private void initRegistration(){
		SharedPreferences settingPref = getSharedPreferences("setting", MODE_PRIVATE);
		if(!settingPref.contains("RegistrationID")){
			SharedPreferences.Editor editor = settingPref.edit();
			editor.putString("RegistrationID", "");
			editor.commit();
		}else{
			this.setRegistrationId(settingPref.getString("RegistrationID", ""));
		}
		if(registrationId==null||registrationId.equals(""))
			this.saveRegistrationId(JPushInterface.getRegistrationID(getApplicationContext()));
	}

	public LoginResponse login(ParamNames paramnames) throws ApiException {
		return ApiClient.login(this, paramnames);
	}

	/**
	 * peekDecorView returns null when the window has no decor view yet; in that case the keyboard
	 * is left alone.
	 */
	public void hideKeyboard(Activity activity) {
		View view = activity.getWindow().peekDecorView();
		if (view != null) {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}
		
	/**
	 * userInfo must be non-null, because getRemark is called on it. A null or empty remark resets
	 * the token to "".
	 */
	public void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
		if (userInfo.getRemark()!=null && !userInfo.getRemark().equals("")) {
			setToken(userInfo.getRemark());
		} else{
			setToken("");
		}
	}
	
	/**
	 * Once an ID is known, later calls only log; the first non-empty value is kept, both in memory
	 * and in prefs.
	 */
	public void saveRegistrationId(String registrationId){

		Log.v("saveRegId","RegistrationID:"+registrationId);
		// only stored while no ID is known yet
		if(this.registrationId==null||this.registrationId.equals("")){
			SharedPreferences settingPref = getSharedPreferences("setting", MODE_PRIVATE);
			SharedPreferences.Editor editor = settingPref.edit();
			editor.putString("RegistrationID", registrationId);
			editor.commit();
			this.setRegistrationId(registrationId);
		}
	}

	public void setAppReady(boolean appReady) {
		this.appReady = appReady;
	}
	
	public boolean isAppReady() {
		return appReady;
	}

	public StatusResult logout(ParamNames paramnames) throws ApiException {
		return ApiClient.logout(this,paramnames);
	}

	public void setRegistrationId(String registrationId) {
		this.registrationId = registrationId;
	}

	/**
	 * The choice is committed before JPush is resumed or stopped, so initPush applies the same
	 * state on the next launch.
	 */
	public void savePushSetting(boolean isPush){
		SharedPreferences settingPref = getSharedPreferences("setting", MODE_PRIVATE);
		SharedPreferences.Editor editor = settingPref.edit();
		editor.putBoolean("isPush", isPush);
		editor.commit();
		
		setPushEnabled(isPush);
		if(isPush)
			JPushInterface.resumePush(getApplicationContext());
		else
			JPushInterface.stopPush(getApplicationContext());
	}
	
	public boolean isNetworkAvailable(){
        final ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
        // Counts a network that is still connecting as available.
        if(activeNetwork != null && activeNetwork.isConnectedOrConnecting()){
            return true;
        }
        return false;
    }

	public boolean isPushEnabled() {
		return pushEnabled;
	}

	/**
	 * These fetch, add, edit and find methods only forward to ApiClient, and any ApiException it
	 * throws reaches the caller unchanged.
	 */
	public UserInfo fetchUserInfo(ParamNames paramnames) throws ApiException {
		return ApiClient.getUserInfo(this, paramnames);
	}


	public void setPushEnabled(boolean pushEnabled) {
		this.pushEnabled = pushEnabled;
	}


	public boolean isGuideShown() {
		return guideShown;
	}



	public CaseList fetchCaseList(ParamNames paramnames) throws ApiException {
		return ApiClient.getEntrustList(this,paramnames);
	}


	/**
	 * Any failure of the package lookup is caught and printed, leaving versionCode at its previous
	 * value.
	 */
	public void loadVersionCode(){
		try {
			versionCode = getApplicationContext().getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_ACTIVITIES).versionCode;
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	public void setLoggedIn(boolean loggedIn) {
		this.loggedIn = loggedIn;
	}

	public StatusResponse addCase(ParamNames paramnames) throws ApiException {
		return ApiClient.addEntrust(this,paramnames);
	}

	/**
	 * A fixed name; AppStart also uses it as the prefs file that stores the first-launch flag.
	 */
	public String getChannel(){
		return "Guide_xm";
	}

	public void setGuideShown(boolean guideShown) {
		this.guideShown = guideShown;
	}

	public BadCaseDetail fetchAssetInfo(ParamNames paramnames) throws ApiException {
		return ApiClient.getAssetInfo(this, paramnames);
	}

	public UserInfo getUserInfo() {
		return userInfo;
	}

	public boolean isLoggedIn() {
		return loggedIn;
	}

	public CaseDetail fetchCaseDetail(ParamNames paramnames) throws ApiException {
		return ApiClient.getEntrustInfo(this,paramnames);
	}

	public String getRegistrationId() {
		return registrationId;
	}

    public BadCaseList fetchAssetList(ParamNames paramnames)throws ApiException {
		return ApiClient.getAssetList(this,paramnames);
	}

	public StatusResponse addAsset(ParamNames paramnames) throws ApiException {
		return ApiClient.addAsset(this,paramnames);
	}

	public StatusResponse editPassword(ParamNames paramnames) throws ApiException {
		return ApiClient.editPassword(this,paramnames);
	}

	public StatusResponse findPassword(ParamNames paramnames) throws ApiException {
		return ApiClient.findPassword(this, paramnames);

	}

	/**
	 * setUserInfo must have been called first, because every field is read from this.userInfo. It
	 * writes the keys restoreLogin reads, sets the token and the logged-in flag, and starts
	 * OnlineService.
	 */
	public void saveUserInfo() {
		SharedPreferences userInfo = getSharedPreferences("userinfo", MODE_PRIVATE);
		SharedPreferences.Editor editor = userInfo.edit();
		editor.putBoolean("isLogin", true);
		editor.putString("userName", this.userInfo.getUserName());
        editor.putString("userKind", this.userInfo.getUserKind());
		editor.putString("userMTel", this.userInfo.getMTel());
		editor.putString("userID", this.userInfo.getUserId());
		editor.putString("userPhoto", this.userInfo.getAvatarUrl());
		editor.putString("userToken", this.userInfo.getRemark());
        editor.putString("areaName", this.userInfo.getAreaName());
		editor.commit();
		setToken(this.userInfo.getRemark());
		setLoggedIn(true);
		getApplicationContext().startService(new Intent(OnlineService.CLASS_NAME));
	}

	/**
	 * Overwrites the keys with blanks and sets "isLogin" to false; restoreLogin checks that flag
	 * first, so the blank values are never read. In memory only the token and loggedIn change, and
	 * the userInfo field is kept.
	 */
	public void clearLogin() {
		SharedPreferences userInfo = getSharedPreferences("userinfo", MODE_PRIVATE);
		SharedPreferences.Editor editor = userInfo.edit();
		editor.putBoolean("isLogin", false);
		editor.putString("userName", "");
        editor.putString("userKind", "");
		editor.putString("userMTel", "");
		editor.putString("userID", "");
		editor.putString("userPhoto", "");
		editor.putString("userToken", "");
        editor.putString("areaName", "");
		editor.commit();
		setToken("");
		setLoggedIn(false);
	}

	/**
	 * The loader config must be set up before initSdks, which reads ImageLoader.getInstance().
	 */
	@Override
	public void onCreate() {
		super.onCreate();
		loadVersionCode();
		initImageLoader(getApplicationContext());
		initSdks();
	}


}
