/*
 * Runs the first password-recovery step. onPreExecute shows a loading dialog. doInBackground posts
 * params[0] to the recovery endpoint and parses the reply strictly into UserInfo. onPostExecute
 * dismisses the dialog and either opens step two or shows the server's error text. Any failure is
 * posted to the activity's handler with what == 0 and leaves the result null.
 */
package com.solnovo.app.ui;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.solnovo.app.ApiException;
import com.solnovo.app.R;
import com.solnovo.app.model.ParamNames;
import com.solnovo.app.model.UserInfo;
import com.solnovo.app.net.ApiClient;

import org.json.JSONException;

class ForgetPwdStep1Task extends AsyncTask<ParamNames, Void, UserInfo>{
	final ForgetPwdStep1Activity forgetPwdStep1Activity;

	ForgetPwdStep1Task(ForgetPwdStep1Activity activity){
		forgetPwdStep1Activity = activity;
	}

	protected UserInfo doInBackground(ParamNames... params) {
		UserInfo userProfile = null;
		try {
			// post can throw ApiException and parseUserInfoStrict can throw JSONException; both
			// paths leave userProfile null.
			userProfile = UserInfo.parseUserInfoStrict(ApiClient.post(forgetPwdStep1Activity, "https://www.lawapp.example/api/findpass.html", params[0].getParams()));
		} catch (ApiException e) {
			Message msg = Message.obtain();
			msg.obj = e;
			msg.what = 0;
			forgetPwdStep1Activity.handler.sendMessage(msg);
		}catch (JSONException e) {
			e.printStackTrace();
			Message msg = Message.obtain();
			// The JSON failure is wrapped by ApiException.jsonError so the handler treats it like
			// any other API error.
			msg.obj = ApiException.jsonError(e);
			msg.what = 0;
			forgetPwdStep1Activity.handler.sendMessage(msg);
		}
		return userProfile;
	}
	
	protected void onPostExecute(UserInfo userProfile) {
		super.onPostExecute(userProfile);
		if(forgetPwdStep1Activity!=null && !forgetPwdStep1Activity.isFinishing()){
			forgetPwdStep1Activity.dismissLoadingDialog();
			if(userProfile!=null){
				Log.v("ForgetPwdStep1", userProfile+"");
				// isLoggedIn decides whether the lookup succeeded. Only the getUserId and getMTel
				// values are copied into a fresh UserInfo, which is handed to step two under the
				// key User.
				if(userProfile.isLoggedIn()){
					UserInfo user = new UserInfo();
					user.setUserId(userProfile.getUserId());
					user.setMTel(userProfile.getMTel());
					Bundle bd = new Bundle();
					bd.putSerializable("User", user);
					forgetPwdStep1Activity.openActivity(ForgetPwdStep2Activity.class,bd);
				}else{
					forgetPwdStep1Activity.showToast(userProfile.getErr());
				}
			}
		}
	}

	protected void onPreExecute() {
		super.onPreExecute();
		forgetPwdStep1Activity.showLoadingDialog(forgetPwdStep1Activity, forgetPwdStep1Activity.getResources().getString(R.string.loading_message));
	}
}
