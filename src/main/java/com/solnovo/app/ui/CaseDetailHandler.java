/*
 * Drives the countdown on the case detail screen from posted messages. Each message's obj is
 * parsed as an integer, and a value of zero closes the activity through AppManager.
 */
package com.solnovo.app.ui;

import android.os.Handler;
import android.os.Message;

import com.solnovo.app.AppManager;

class CaseDetailHandler extends Handler {
	final ActualCousnseCaseDetail caseDetail;

	CaseDetailHandler(ActualCousnseCaseDetail activity){
		caseDetail = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		  // obj must print as an integer, or parseInt throws. Nonzero values update the label only
		  // when what == 1; for example, obj 5 with what 1 shows 5.
		  if(Integer.parseInt(msg.obj.toString()) == 0){
              AppManager.getInstance().finishActivity(caseDetail);         
          }else{
       	   if(msg.what==1){
       		   caseDetail.countdownView.setText(String.valueOf(msg.obj));
       	   }
          }
	}
}
