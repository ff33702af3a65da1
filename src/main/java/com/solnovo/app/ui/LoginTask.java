/*
 * Runs a login request off the main thread through the application's AppContext and applies the
 * result in LoginActivity. onPreExecute shows a loading dialog. doInBackground returns the
 * LoginResponse, or returns null after posting any ApiException to the activity's handler under
 * errorWhat. onPostExecute dismisses the dialog; on success it marks the app logged in, builds and
 * saves a UserInfo, and then either goes back through AppManager when publishFrom is set or opens
 * UserCenterActivity with that UserInfo.
 */
package com.solnovo.app.ui;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;

import com.solnovo.app.ApiException;
import com.solnovo.app.AppContext;
import com.solnovo.app.AppManager;
import com.solnovo.app.R;
import com.solnovo.app.model.LoginResponse;
import com.solnovo.app.model.ParamNames;
import com.solnovo.app.model.UserInfo;

class LoginTask extends
		AsyncTask<ParamNames, Void, LoginResponse> {
	
	final LoginActivity activity;
	
	LoginTask(LoginActivity activity) {
		this.activity = activity;
	}

	/**
	 * Casts the application to AppContext; only the first ParamNames is sent.
	 */
	protected LoginResponse requestLogin(ParamNames... params) {
		LoginResponse response = null;
		try {
			response = ((AppContext) activity.getApplication())
					.login(params[0]);
		} catch (ApiException e) {
			Message msg = new Message();
			msg.what = activity.errorWhat;
			msg.obj = e;
			activity.handler.sendMessage(msg);
		}
		return response;
	};

	protected void showLoginResult(LoginResponse result) {
		if (activity==null || activity.isFinishing()) {
			
		}else{
			activity.dismissLoadingDialog();
			// A null result means the error already went to the handler, so only the dialog is
			// closed.
			if (result != null) {
				if (result.getSuccess()) {
					activity.appContext.setLoggedIn(true);
					UserInfo userInfo = new UserInfo();
					userInfo.setUserId(result.getUserId());
					userInfo.setUserName(result.getUserName());
					userInfo.setUserKind(result.getUserKind());
					userInfo.setMTel(result.getMTel());
					// The login token is stored in the UserInfo remark field.
					userInfo.setRemark(result.getToken());
					userInfo.setAvatarUrl(result.getPhoto());
					userInfo.setAreaName(result.getAreaName());
					
					activity.appContext.setUserInfo(userInfo);
					activity.appContext.saveUserInfo();
					
					activity.showToast(activity.getResources().getString(R.string.login_success));
					
					// Every non-empty publishFrom value leads to goBack. Without one, the user
					// center opens with the UserInfo under the key UserLogin.
					if(activity.publishFrom != null && !activity.publishFrom.equals("")){
						if(activity.publishFrom.equals("publishLegalCounseling")){
							String toLawyerId = activity.getIntent().getStringExtra("toLawyerId");
							if(toLawyerId != null && !toLawyerId.equals("")){
								Bundle data = new Bundle();
								data.putString("toLawyerId", toLawyerId);
								AppManager.getInstance().goBack(activity);
							}else{
								AppManager.getInstance().goBack(activity);
							}
						}else if (activity.publishFrom.equals("publishActualCounse")) {
							AppManager.getInstance().goBack(activity);
						}else if (activity.publishFrom.equals("publishBusinessMarket")) {
							AppManager.getInstance().goBack(activity);
						}else{
							AppManager.getInstance().goBack(activity);
						}
					}else {
						Bundle data = new Bundle();
		                data.putSerializable("UserLogin", userInfo);
		                activity.openActivity(UserCenterActivity.class, data);						
					}
                
				} else if (!result.getSuccess()) {
					activity.showToast(activity.getString(R.string.usercenter_login_err));
				}
			} else {
				super.onPostExecute(result);
			}
		}
	}

	@Override
	protected LoginResponse doInBackground(ParamNames... params) {
		return requestLogin(params);
	}

	@Override
	protected void onPostExecute(LoginResponse result) {
		showLoginResult(result);
	}

	@Override
	protected void onPreExecute() {
			// The dialog is shown on the main thread before the request starts; showLoginResult
			// closes it.
			activity.showLoadingDialog(activity, "正在登录...");
		super.onPreExecute();
	}


}
