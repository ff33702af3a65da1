/*
 * Loads one case's details off the main thread and fills the detail screen's views with them.
 * doInBackground fetches through the application context; an ApiException is posted with what -1
 * to the screen's errorHandler and leaves the result null. onPostExecute then either fills the
 * fields and switches the screen to view state 2, or switches to state 3 when the result is null
 * or unsuccessful.
 */
package com.solnovo.app.ui;

import android.os.AsyncTask;
import android.os.Message;

import com.solnovo.app.ApiException;
import com.solnovo.app.AppContext;
import com.solnovo.app.model.CaseDetail;
import com.solnovo.app.model.ParamNames;

class CaseDetailLoadTask extends AsyncTask<ParamNames, String, CaseDetail> {

	final ActualCousnseCaseDetail detail;

	CaseDetailLoadTask(ActualCousnseCaseDetail actualcousnsecasedetail) {
		detail = actualcousnsecasedetail;
	}

	protected CaseDetail doLoadCaseDetail(ParamNames[] params) {
		CaseDetail casedetail = null;
		try {
			AppContext appContext = (AppContext) detail.getApplication();
			casedetail = appContext.fetchCaseDetail(params[0]);
		} catch (ApiException apiexception) {
			Message message = new Message();
			message.what = -1;
			message.obj = apiexception;
			detail.errorHandler.sendMessage(message);
		}
		return casedetail;
	}

	@Override
	protected CaseDetail doInBackground(ParamNames[] params) {
		return this.doLoadCaseDetail(params);
	}

	protected void onCaseDetailLoaded(CaseDetail casedetail) {
		// If the screen is gone or finishing nothing is touched, not even the progress dialog.
		if (detail != null && !detail.isFinishing()) {
			detail.dismissProgressDialog();
			if (casedetail != null) {
				if (casedetail.isSuccess()) {
					detail.caseNameView.setText(casedetail.getTitle());
					detail.areaView.setText(casedetail.getAreaName());
					detail.kindView.setText(casedetail.getClassName());
					detail.dateView.setText(casedetail.getAddDate());
					detail.contentView.setText(casedetail.getContent());
					// A fee of "0" or "" gets the fixed alternative text; any other value, such as
					// "500", follows the label and the ￥ sign, giving ￥500.
					if (!casedetail.getFee().equals("0")
							&& !casedetail.getFee().equals("")) {
						detail.feeView.setText("委托费用：" + "￥"
								+ casedetail.getFee());
					} else {
						detail.feeView.setText("委托费用：" + "面议");
					}
					detail.telView.setText(casedetail.getTel());
					// The number is kept in phoneNumber as well as being shown in telView.
					detail.phoneNumber = casedetail.getTel();
					detail.loaded = true;
					detail.setViewState(2);
				} else {
					detail.setViewState(3);
				}
			} else {
				detail.setViewState(3);
			}
			super.onPostExecute(casedetail);
		}
	}

	@Override
	protected void onPostExecute(CaseDetail casedetail) {
		this.onCaseDetailLoaded(casedetail);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

}
