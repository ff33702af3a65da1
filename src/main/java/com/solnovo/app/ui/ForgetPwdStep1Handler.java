/*
 * Shows, on the UI thread, the ApiException that ForgetPwdStep1Task posts with what == 0; other
 * what values are ignored.
 */
package com.solnovo.app.ui;

import android.os.Handler;
import android.os.Message;

import com.solnovo.app.ApiException;

class ForgetPwdStep1Handler extends Handler{
	final ForgetPwdStep1Activity forgetPwdStep1Activity;

	ForgetPwdStep1Handler(ForgetPwdStep1Activity activity){
		forgetPwdStep1Activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if(msg.what==0){
			((ApiException) msg.obj).showError(forgetPwdStep1Activity);
		}
	}
}
