/*
 * Displays the title, content and category received from the publish form and, on the publish
 * button, submits them through PreviewSubmitTask while a progress dialog is shown. Login is
 * checked again at submit time. Without a token the login screen opens and this screen stays.
 * handleResponse parses the status JSON. On success it sets RESULT_OK so the form that launched
 * this screen closes, opens PublishSuccessActivity with type "legalcounseling", and finishes this
 * screen. On failure it shows the server's message.
 */
package com.solnovo.app.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.solnovo.app.ApiException;
import com.solnovo.app.AppContext;
import com.solnovo.app.AppManager;
import com.solnovo.app.R;
import com.solnovo.app.model.ApiActions;
import com.solnovo.app.model.ParamNames;
import com.solnovo.app.model.StatusResponse;
import com.solnovo.app.util.CommonUtils;

/**
 * 咨询预览: 确认后提交到askadd
 */
public class LegalcounselingPublishcounselingActivityPreview extends BaseActivity implements View.OnClickListener {

	String titleKey = "Title";
	String contentKey = "Content";
	String classIdKey = "KClassID";
	String appKey = new ParamNames().getAppKey();
	String actionAdd = ApiActions.addAction;
	String token;
	String toUserList;	//一对一咨询的律师UserID
	Handler handler = new PreviewErrorHandler(this);

	private String title, content, classId;
	private ProgressDialog progressDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_legalcounseling_preview);
		title = getIntent().getStringExtra("title");
		content = getIntent().getStringExtra("content");
		classId = getIntent().getStringExtra("KClassID");
		// The lawyer id from the form. Whether it is non-empty decides if the submission is sent
		// as a one-to-one question.
		toUserList = getIntent().getStringExtra("toLawyerId");
		((TextView) findViewById(R.id.preview_title)).setText(CommonUtils.nullToEmpty(title));
		((TextView) findViewById(R.id.preview_content)).setText(CommonUtils.nullToEmpty(content));
		((TextView) findViewById(R.id.preview_category)).setText(CommonUtils.nullToEmpty(getIntent().getStringExtra("KClass")));
		findViewById(R.id.preview_back).setOnClickListener(this);
		findViewById(R.id.preview_publish).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.preview_back) {
			AppManager.getInstance().finishActivity(this);
			return;
		}
		token = ((AppContext) getApplicationContext()).getToken();
		if (token == null || token.equals("")) {
			Intent intent = new Intent(this, LoginActivity.class);
			intent.putExtra("publish", "publishLegalCounseling");
			startActivity(intent);
			return;
		}
		// The dialog is created on the first publish tap and reused afterwards. It cannot be
		// cancelled by touch, and key presses go to PreviewBackKeyListener.
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(this);
			progressDialog.setMessage(getString(R.string.legalcounseling_publishcounseling_loading));
			progressDialog.setCancelable(false);
			progressDialog.setOnKeyListener(new PreviewBackKeyListener(this));
		}
		progressDialog.show();
		// The arguments reach the task in the order title, content, classId. The flag is true only
		// when a lawyer id was supplied.
		new PreviewSubmitTask(this, toUserList != null && !toUserList.equals("")).execute(title, content, classId);
	}

	/**
	 * 发布成功转到发布成功页并关闭表单, 失败提示原因
	 */
	void handleResponse(String json) {
		try {
			StatusResponse response = StatusResponse.parseStatus(json);
			if (response.getSuccess()) {
				// The result is set before finishing, so the form's onActivityResult sees
				// RESULT_OK and closes too.
				setResult(RESULT_OK);
				Intent intent = new Intent(this, PublishSuccessActivity.class);
				intent.putExtra("type", "legalcounseling");
				startActivity(intent);
				AppManager.getInstance().finishActivity(this);
			} else {
				showToast(response.getErr());
			}
		} catch (ApiException e) {
			// A parse failure shows a generic error, because there is no server message to show.
			showToast(getString(R.string.legalcounseling_publishcounseling_error));
		}
	}

	@Override
	protected void dismissProgressDialog() {
		// Skips the dismiss once this screen is finishing, for example after a successful publish
		// has already called finishActivity.
		if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}
}
