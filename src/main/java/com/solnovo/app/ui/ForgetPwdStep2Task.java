/*
 * Runs the second password-recovery step. onPreExecute shows a loading dialog, and doInBackground
 * calls appContext.findPassword with params[0]. onPostExecute dismisses the dialog and then shows
 * a toast and opens the login screen, or shows the error.
 */
package com.solnovo.app.ui;

import android.os.AsyncTask;
import android.os.Message;

import com.solnovo.app.ApiException;
import com.solnovo.app.R;
import com.solnovo.app.model.ParamNames;
import com.solnovo.app.model.StatusResponse;

class ForgetPwdStep2Task extends AsyncTask<ParamNames, Void, StatusResponse>{
	final ForgetPwdStep2Activity forgetPwdStep2Activity;

	ForgetPwdStep2Task(ForgetPwdStep2Activity activity){
		forgetPwdStep2Activity = activity;
	}

	protected StatusResponse doInBackground(ParamNames... params) {
		StatusResponse sr = null;

      try {
          sr =  forgetPwdStep2Activity.appContext.findPassword(params[0]);
      } catch (ApiException e) {
             // The exception goes to the handler with what == 0. sr stays null, so onPostExecute
             // also shows its empty-result toast.
             Message msg = Message.obtain();
             msg.what = 0;
             msg.obj = e;
             forgetPwdStep2Activity.handler.sendMessage(msg);
      }
      return sr;
	}
	
	protected void onPostExecute(StatusResponse status) {
		super.onPostExecute(status);
		if(forgetPwdStep2Activity!=null && !forgetPwdStep2Activity.isFinishing()){
			forgetPwdStep2Activity.dismissLoadingDialog();
			if(status!=null){
				// On success a fixed toast is shown and LoginActivity opened; otherwise the
				// server's error text from getErr is shown.
				if(status.getSuccess()){
					forgetPwdStep2Activity.showToast("密码修改成功,请重新登录");
					forgetPwdStep2Activity.openActivity(LoginActivity.class);
				}else{
					forgetPwdStep2Activity.showToast(status.getErr());
				}
			}else{
				// Null is reached both after an ApiException and when findPassword returns
				// nothing.
				forgetPwdStep2Activity.showToast("返回数据为空");
			}
		}
	}

	protected void onPreExecute() {
		forgetPwdStep2Activity.showLoadingDialog(forgetPwdStep2Activity, forgetPwdStep2Activity.getResources().getString(R.string.loading_message));
		super.onPreExecute();
	}
}
