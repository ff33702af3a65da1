/*
 * Turns load failures of the counseling detail screen into UI on its thread. For what == -1 it
 * sets view state 3 and chooses a status preset from network state and error kind. For what == -2
 * it uses the ApiException's own error display. Both branches skip a finishing activity.
 */
package com.solnovo.app.ui;

import android.os.Handler;
import android.os.Message;

import com.solnovo.app.ApiException;
import com.solnovo.app.net.ApiClient;

class LegalcounselingDetailHandler extends Handler{
	/**
     * handler指向LegalcounselingDetailActivity
     */
	final LegalcounselingDetailActivity legalcounselingDetailActivity;

	LegalcounselingDetailHandler(LegalcounselingDetailActivity activity){
		legalcounselingDetailActivity = activity;
	}

	/**
	 * what=-1:加载失败，按错误类型显示状态
	 * what=-2:提示异常信息
	 */
	@Override
	public void handleMessage(Message msg) {
		if(msg.what==-1){
			if(legalcounselingDetailActivity!=null && !legalcounselingDetailActivity.isFinishing()){
				// Connectivity is checked first: with no network, preset 0 is shown and msg.obj is
				// never read.
				if(!ApiClient.isNetworkConnected(legalcounselingDetailActivity)){
					legalcounselingDetailActivity.setViewState(3);
					legalcounselingDetailActivity.showStatusPreset(0);
				}else{
					legalcounselingDetailActivity.setViewState(3);
					// Online, the error kind chooses the preset. ServerError maps to 4,
					// TimeOutError to 1, and DataError or any other kind to 3. For example, a
					// timeout gives view state 3 with preset 1.
					switch(((ApiException)msg.obj).toErrorKind(legalcounselingDetailActivity)){
					case ServerError:
						legalcounselingDetailActivity.showStatusPreset(4);
						break;
					case DataError:
						legalcounselingDetailActivity.showStatusPreset(3);
						break;
					case TimeOutError:
						legalcounselingDetailActivity.showStatusPreset(1);
						break;
					default:
						legalcounselingDetailActivity.showStatusPreset(3);
					}
				}
			}
		}else if(msg.what==-2){
			if(legalcounselingDetailActivity!=null && !legalcounselingDetailActivity.isFinishing()){
				((ApiException) msg.obj).showError(legalcounselingDetailActivity);
			}
		}
	}
}
