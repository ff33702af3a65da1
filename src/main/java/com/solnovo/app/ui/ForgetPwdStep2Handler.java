/*
 * Handler for the second password-recovery step whose handleMessage is empty, so any message sent
 * to it is dropped.
 */
package com.solnovo.app.ui;

import android.os.Handler;
import android.os.Message;

class ForgetPwdStep2Handler extends Handler{
	final ForgetPwdStep2Activity forgetPwdStep2Activity;

	ForgetPwdStep2Handler(ForgetPwdStep2Activity activity){
		forgetPwdStep2Activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
	}
}
