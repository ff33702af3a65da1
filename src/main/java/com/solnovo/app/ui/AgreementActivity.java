/*
 * Shows the service agreement under a fixed title. The text is an HTML string resource rendered
 * with Html.fromHtml, and the back button closes the screen through AppManager.
 */
package com.solnovo.app.ui;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.solnovo.app.AppManager;
import com.solnovo.app.R;

public class AgreementActivity extends BaseActivity implements View.OnClickListener {
	
	private TextView backButton;
	private TextView titleText;
	private TextView agreementText;
	
	private void initViews() {
		backButton = (TextView) super.findViewById(R.id.tv_back);
		titleText  = (TextView) super.findViewById(R.id.tv_titlebar_text);
		agreementText = (TextView) super.findViewById(R.id.tv_agreement_text);
	}
	
	private void initData() {
		backButton.setOnClickListener(this);
		titleText.setText("服务协议");
		// fromHtml turns the markup in the resource into styled text, so the tags are not shown
		// literally.
		agreementText.setText(Html.fromHtml(this.getResources().getString(R.string.outsource_agreement_text)));
	}
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.agreement);
		initViews();
		initData();
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.tv_back:
			AppManager.getInstance().finishActivity(this);
			break;
		}
		
	}

}
