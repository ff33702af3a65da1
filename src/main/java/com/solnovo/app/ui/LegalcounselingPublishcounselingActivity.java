/*
 * Collects a consultation's title, content and category, checks them, and then opens either the
 * preview screen or, when no login token is stored, the login screen. The category list is rebuilt
 * from KClassData each time the category row is tapped, because the data may finish loading after
 * the form opens. Preview needs classId to be non-empty. The optional toLawyerId from the
 * launching intent is passed on unchanged on both paths. Any RESULT_OK returned to this form
 * closes it as well.
 */
package com.solnovo.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solnovo.app.AppContext;
import com.solnovo.app.AppManager;
import com.solnovo.app.R;
import com.solnovo.app.data.KClassData;
import com.solnovo.app.widget.DropdownPopup;
import com.solnovo.app.widget.PopupMode;

/**
 * 发布咨询: 标题, 内容, 分类; 带toLawyerId时是给该律师的一对一咨询
 */
public class LegalcounselingPublishcounselingActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Source of the category tree. It is queried again on every popup open rather than cached
	 * here.
	 */
	KClassData classProvider;
	DropdownPopup classPopup;
	/**
	 * Id of the chosen category. preview treats null and "" the same, as no category.
	 */
	String classId;
	TextView categoryText;	//显示选中的分类
	/**
	 * Marker shown by preview when no category is chosen. No method in this class hides it again.
	 */
	View classError;
	Handler handler = new PublishErrorHandler(this);

	private EditText titleEdit;
	private EditText contentEdit;
	private String toLawyerId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_legalcounseling_publish);
		titleEdit = (EditText) findViewById(R.id.publish_title_edit);
		contentEdit = (EditText) findViewById(R.id.publish_content_edit);
		categoryText = (TextView) findViewById(R.id.publish_category_text);
		classError = findViewById(R.id.publish_category_error);
		// This is null for an ordinary public question. It is still forwarded to the next screen,
		// where the preview treats null or empty as not one-to-one.
		toLawyerId = getIntent().getStringExtra("toLawyerId");
		classProvider = new KClassData(this, "xU6Fl2qidcmELFfHLeaX", false);
		findViewById(R.id.publish_back).setOnClickListener(this);
		findViewById(R.id.publish_category_layout).setOnClickListener(this);
		findViewById(R.id.publish_preview).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.publish_back:
			AppManager.getInstance().finishActivity(this);
			break;
		case R.id.publish_category_layout:
			// 分类可能在打开本页后才下载完成, 所以每次打开时按当前数据建立
			classPopup = new DropdownPopup(this, PopupMode.BOTH, classProvider.getClasses(),
					getResources().getDisplayMetrics().heightPixels / 2, null, null);
			// The first listener handles first-level items and the second handles items in the
			// popup's secondary level.
			classPopup.setOnItemClickListener(new PublishCategoryItemClickListener(this));
			classPopup.setSecondaryItemClickListener(new PublishSimpleItemClickListener(this));
			classPopup.show(v);
			break;
		case R.id.publish_preview:
			preview();
			break;
		}
	}

	private void preview() {
		String title = titleEdit.getText().toString().trim();
		String content = contentEdit.getText().toString().trim();
		// The checks run in the order title, content, category, and each one returns early, so
		// only the first failure is reported. Trimming means whitespace-only input counts as
		// empty.
		if (title.equals("")) {
			showToast(getString(R.string.legalcounseling_publishcounseling_title_error));
			return;
		}
		if (content.equals("")) {
			showToast(getString(R.string.legalcounseling_publishcounseling_content_error));
			return;
		}
		if (classId == null || classId.equals("")) {
			// The error marker appears next to the category row, in addition to the toast.
			classError.setVisibility(View.VISIBLE);
			showToast(getString(R.string.legalcounseling_publishcounseling_category_error));
			return;
		}
		String token = ((AppContext) getApplicationContext()).getToken();
		Intent intent;
		// Without a token only the publish marker and toLawyerId are sent, so the login screen
		// gets no copy of the form values.
		if (token == null || token.equals("")) {
			intent = new Intent(this, LoginActivity.class);
			intent.putExtra("publish", "publishLegalCounseling");
		} else {
			intent = new Intent(this, LegalcounselingPublishcounselingActivityPreview.class);
			intent.putExtra("title", title);
			intent.putExtra("content", content);
			intent.putExtra("KClassID", classId);
			// The visible category label is passed along with its id, so the preview can display
			// it without looking it up again.
			intent.putExtra("KClass", categoryText.getText().toString());
		}
		intent.putExtra("toLawyerId", toLawyerId);
		// Both targets use request code 1, and onActivityResult does not check it. Whichever
		// screen returns RESULT_OK therefore closes this form.
		startActivityForResult(intent, 1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 预览页发布成功后表单随之关闭
		if (resultCode == RESULT_OK) {
			AppManager.getInstance().finishActivity(this);
		}
	}
}
