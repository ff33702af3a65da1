/*
 * Collects free-text feedback and sends it with FeedbackSubmitTask. The text is trimmed, so input
 * made only of whitespace counts as empty and gets a red inline error on the field. Otherwise the
 * base loading dialog opens and the task starts with the text, unless the network check fails.
 */
package com.solnovo.app.ui;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.solnovo.app.AppContext;
import com.solnovo.app.AppManager;
import com.solnovo.app.R;
import com.solnovo.app.net.ApiClient;

public class AdviseAndFeedback extends BaseActivity implements View.OnClickListener {
	
	private AppContext app;
	private TextView backButton;
	private TextView titleText;
	private EditText feedbackInput;
	private Button submitButton;
	private String feedback;
	
	private void initViews() {
		backButton = (TextView) super.findViewById(R.id.tv_back);
		titleText = (TextView) super.findViewById(R.id.tv_titlebar_text);
		submitButton = (Button) super.findViewById(R.id.btn_submit);
		feedbackInput = (EditText) super.findViewById(R.id.et_feedback);
	}
	
	private void initData() {
		titleText.setText(this.getResources().getString(R.string.aboutsetting_advise_title));
		// The application object is kept for the screen's lifetime and cast to AppContext.
		app = (AppContext) getApplication();
		backButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
	}
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.settings_about_advise_feedback);
		initViews();
		initData();
	}
	
	private void submitFeedback() {
		feedback = feedbackInput.getText().toString().trim();
		// The span runs from 0 to the message length, so the whole error text is drawn in
		// ModeratelyRedColor.
		ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.ModeratelyRedColor));
		if (feedback == null || feedback.equals("")) {
			String s = getResources().getString(R.string.forum_publish_float_prompt);
			SpannableStringBuilder style = new SpannableStringBuilder(s);
			style.setSpan(span, 0, s.length(), 0);
			// setError shows the message next to the field, and requestFocus moves the cursor
			// there.
			feedbackInput.setError(style);
			feedbackInput.requestFocus();
		} else {
			// The loading dialog is shown before the network check; on no connection it is closed
			// again and a toast is shown.
			showLoadingDialog(this, this.getString(R.string.dialog_loading_message));
			if (!ApiClient.isNetworkAvailable(this))
			{
				dismissLoadingDialog();
				showToast("请检查你的网络连接...");
			} else {
				FeedbackSubmitTask task = new FeedbackSubmitTask(this);
				// The task receives this activity and the trimmed feedback as its only argument.
				task.execute(feedback);
			}
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.tv_back:
			AppManager.getInstance().finishActivity(this);
			break;

		case R.id.btn_submit:
			submitFeedback();
			break;
		
		default:
			break;
		}
	}
	
}
