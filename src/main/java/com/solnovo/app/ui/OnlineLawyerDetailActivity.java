/*
 * Shows one lawyer's profile, identified by the "Id" extra, and offers a call and a one-to-one
 * consultation. ConsultClickListener does the loading: it is registered as the retry listener for
 * the status views and is also called once directly in onCreate. bindLawyer fills the views and
 * stores the phone number, and the call button depends on that number. The consult button opens
 * the publish form addressed to this lawyer when the user is logged in, and otherwise shows a
 * dialog offering to log in.
 */
package com.solnovo.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnovo.app.AppContext;
import com.solnovo.app.AppManager;
import com.solnovo.app.R;
import com.solnovo.app.model.ProfileInfo;
import com.solnovo.app.widget.ConfirmDialog;

/**
 * 律师详情: 律师资料, 电话咨询和在线咨询
 */
public class OnlineLawyerDetailActivity extends BaseActivity implements View.OnClickListener {

	private ImageView photoView;
	private TextView nameView;
	private TextView kindView;
	private TextView verifiedView;
	private TextView areaView;
	private TextView fieldView;
	private TextView phoneView;
	private TextView introView;

	private AppContext appContext;

	// 请求参数
	String lawyerId;
	String infoKey = "ginfo";
	String secretKey = "YOUR_API_KEY";

	/**
	 * Stays null until bindLawyer runs, so tapping call before the profile loads shows the
	 * no-phone toast.
	 */
	private String phone;
	boolean loaded = false;
	/**
	 * Holds whichever dialog was shown last. The call and login prompts share this field.
	 */
	ConfirmDialog confirmDialog;

	Handler handler = new LawyerDetailErrorHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.online_lawyer_detail);
		appContext = (AppContext) getApplicationContext();
		lawyerId = getIntent().getStringExtra("Id");

		photoView = (ImageView) findViewById(R.id.lawyer_detail_photo);
		nameView = (TextView) findViewById(R.id.lawyer_detail_name);
		kindView = (TextView) findViewById(R.id.lawyer_detail_kind);
		verifiedView = (TextView) findViewById(R.id.lawyer_detail_verified);
		areaView = (TextView) findViewById(R.id.lawyer_detail_area);
		fieldView = (TextView) findViewById(R.id.lawyer_detail_field);
		phoneView = (TextView) findViewById(R.id.lawyer_detail_phone);
		introView = (TextView) findViewById(R.id.lawyer_detail_intro);
		((TextView) findViewById(R.id.header_title)).setText(R.string.onlinelawyer_detail_title);
		findViewById(R.id.header_back).setOnClickListener(this);
		findViewById(R.id.lawyer_detail_call).setOnClickListener(this);
		findViewById(R.id.lawyer_detail_consult).setOnClickListener(this);

		// 加载和重试都由ConsultClickListener请求律师资料
		ConsultClickListener loadListener = new ConsultClickListener(this);
		initStatusViews(findViewById(R.id.lawyer_detail_parent), findViewById(R.id.lawyer_detail_content),
				loadListener);
		// The first load reuses the retry listener and passes a null view.
		loadListener.onClick(null);
	}

	/**
	 * Stores the phone number first, so that the call button and the displayed number use the same
	 * value.
	 */
	final void bindLawyer(ProfileInfo lawyer) {
		phone = lawyer.getPhone();
		appContext.imageLoader.displayImage(lawyer.getPosition(), photoView, appContext.displayOptions);
		nameView.setText(lawyer.getName());
		kindView.setText(lawyer.getAvatar());
		verifiedView.setText(lawyer.isVerified() ? R.string.onlinelawyer_detail_lawyer_renzheng
				: R.string.onlinelawyer_detail_lawyer_norenzheng);
		areaView.setText(lawyer.getAddress());
		fieldView.setText(lawyer.getCity());
		phoneView.setText(phone);
		introView.setText(lawyer.getBio());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.header_back:
			AppManager.getInstance().finishActivity(this);
			break;
		case R.id.lawyer_detail_call:
			// A missing or empty number shows a toast instead of opening the dialog.
			if (phone == null || phone.equals("")) {
				showToast(getString(R.string.onlinelawyer_no_phone));
				break;
			}
			// CallLawyerListener receives the number as it was when the button was tapped.
			confirmDialog = ConfirmDialog.create(this, getString(R.string.onlinelawyer_dialog_title),
					getString(R.string.onlinelawyer_dialog_desc), getString(R.string.onlinelawyer_dialog_cancel),
					new CloseDialogListener(this), getString(R.string.onlinelawyer_dialog_ok), new CallLawyerListener(
							this, phone));
			confirmDialog.show();
			break;
		case R.id.lawyer_detail_consult:
			// 已登录: 向这位律师提问; 未登录: 提示先登录
			if (appContext.isLoggedIn()) {
				Intent intent = new Intent(this, LegalcounselingPublishcounselingActivity.class);
				// The publish form forwards this id, and the preview then submits the question as
				// one-to-one.
				intent.putExtra("toLawyerId", lawyerId);
				startActivity(intent);
			} else {
				// The confirm button of this dialog leads to login, and the cancel button only
				// dismisses the dialog.
				confirmDialog = ConfirmDialog.create(this, getString(R.string.dialog_tip),
						getString(R.string.msg_system_login_first), getString(R.string.phone_dialog_cancel),
						new DismissDialogListener(this), getString(R.string.login_btn_txt), new LoginRedirectListener(
								this));
				confirmDialog.show();
			}
			break;
		default:
			break;
		}
	}
}
