/*
 * Base for the app's screens. Each instance registers with AppManager in onCreate, and the class
 * offers toasts, two independent progress dialogs, activity launching, and a loading/status
 * overlay. The overlay works only after initStatusViews has added the inflated loading and status
 * views to a parent. After that, setViewState picks which of content, loading or status is
 * visible, and showStatus or showStatusPreset fill the status view and decide whether tapping it
 * retries. onPause and onResume also pass the activity to com.b.a.g.
 */
package com.solnovo.app.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.solnovo.app.AppManager;
import com.solnovo.app.R;
import com.solnovo.app.widget.LoadingDialog;

/**
 * Activity基类
 *	
 *
 */
public class BaseActivity extends Activity {
	
	private View loadingView;
	private View statusView;

	private TextView statusTitle;
	private ImageView statusIcon;
	private TextView statusMessage;
	
	private TextView loadingText;
	private ImageView loadingIcon;
	
	private View contentView; 		//内容视图
	private View parentView; 		//整个视图
	private View.OnClickListener retryListener;
	private ProgressDialog progressDialog;
	private LoadingDialog loadingDialog;
	/**
	 * Must run after initStatusViews, since until then the three views are null. 1 shows loading,
	 * 2 shows content, 3 shows status, and any other value hides all three.
	 */
	protected void setViewState(int stateId) {
		switch (stateId) {
		case 1:
			contentView.setVisibility(View.GONE);
			loadingView.setVisibility(View.VISIBLE);
			statusView.setVisibility(View.GONE);
			break;
		case 2:
			contentView.setVisibility(View.VISIBLE);
			loadingView.setVisibility(View.GONE);
			statusView.setVisibility(View.GONE);
			break;
		case 3:
			contentView.setVisibility(View.GONE);
			loadingView.setVisibility(View.GONE);
			statusView.setVisibility(View.VISIBLE);
			break;
		default:
			contentView.setVisibility(View.GONE);
			loadingView.setVisibility(View.GONE);
			statusView.setVisibility(View.GONE);
			break;
		}
	}
	
	/**
	 * Icon and retry per id: 1 bomb with retry, 2 information without, 3 information with retry, 4
	 * book without. Any other id only removes the click listener and leaves the old icon and text.
	 */
	protected void showStatus(int stateId, String title, String message) {
		switch (stateId) {
		case 1:
			statusView.setOnClickListener(retryListener);
			statusIcon.setImageResource(R.drawable.bomb);
			statusTitle.setText(title);
			statusMessage.setText(message);
			break;
		case 2:
			statusView.setOnClickListener(null);
			statusIcon.setImageResource(R.drawable.information);
			statusTitle.setText(title);
			statusMessage.setText(message);
			break;
		case 3:
			statusView.setOnClickListener(retryListener);
			statusIcon.setImageResource(R.drawable.information);
			statusTitle.setText(title);
			statusMessage.setText(message);
			break;
		case 4:
			statusView.setOnClickListener(null);
			statusIcon.setImageResource(R.drawable.status_book);
			statusTitle.setText(title);
			statusMessage.setText(message);
			break;
		default:
			statusView.setOnClickListener(null);
			break;
		}
	}
	
	/**
	 * 显示Toast提示
	 * 
	 */
	public void showToast(String msg) {
		if (this != null && !this.isFinishing()) {
			Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * A null or empty message keeps the previous text. isVisible toggles only the icon, not the
	 * loading view.
	 */
	protected void setLoadingState(boolean isVisible, String message) {
		if (message != null && !message.equals("")) {
			loadingText.setText(message);
		}
		if (isVisible) {
			loadingIcon.setVisibility(View.VISIBLE);
		} else {
			loadingIcon.setVisibility(View.GONE);
		}
	}
	
	/**
	 * The dialog and its animation are built on first use, with the given context. The message is
	 * updated on every call.
	 */
	void showLoadingDialog(final Context context, final String message) {
		// 开启进度对话框
		if (loadingDialog == null) {
			loadingDialog = new LoadingDialog(context);
			loadingDialog.setLoadingImage(R.drawable.loading);
			Animation loadingAnimation = AnimationUtils.loadAnimation(context, R.anim.loading_animation); 
			loadingDialog.setLoadingAnimation(loadingAnimation);
		}
		loadingDialog.setMessage(message);
		loadingDialog.getDialog().show();
	}
	
	/**
	 * The field is cleared after dismissing, so the next showLoadingDialog builds a new dialog.
	 */
	void dismissLoadingDialog() {
		if (loadingDialog != null) {
			loadingDialog.dismiss(true);
			loadingDialog = null;
		}
	}
	
    /**
     * 显示预设的状态说明
     */
    protected void showStatusPreset(int stateId) {
    	switch (stateId) {
		case 0:
			statusView.setOnClickListener(retryListener);
			statusIcon.setImageResource(R.drawable.bomb);
			statusTitle.setText(getString(R.string.parsing_error_title));
			statusMessage.setText(getString(R.string.parsing_error_detail));
			break;
		case 1:
			statusView.setOnClickListener(retryListener);
			statusIcon.setImageResource(R.drawable.bomb);
			statusTitle.setText(getString(R.string.loading_error_title));
			statusMessage.setText(getString(R.string.loading_error_detail));
			break;
		case 2:
			statusView.setOnClickListener(null);
			statusIcon.setImageResource(R.drawable.information);
			statusTitle.setText(getString(R.string.loading_empty_title));
			statusMessage.setText(getString(R.string.loading_empty_detail));
			break;
		case 3:
			statusView.setOnClickListener(retryListener);
			statusIcon.setImageResource(R.drawable.information);
			statusTitle.setText(getString(R.string.network_error_title));
			statusMessage.setText(getString(R.string.network_error_detail));
			break;
		case 4:
			statusView.setOnClickListener(null);
			statusIcon.setImageResource(R.drawable.status_book);
			statusTitle.setText(getString(R.string.loading_pending_title));
			statusMessage.setText(getString(R.string.loading_pending_detail));
			break;
		default:
			statusView.setOnClickListener(null);
			break;
		}
    }
	
	/**
	 * parentView must be a ViewGroup because of the casts below. Calling this twice adds a second
	 * pair of overlay views.
	 */
	protected void initStatusViews(View parentView, View contentView, View.OnClickListener retryListener) {
		this.contentView = contentView;
		this.parentView = parentView;
		
		LayoutInflater inflater = LayoutInflater.from(this);
		loadingView = inflater.inflate(R.layout.global_loading, null);
		loadingText = (TextView) loadingView.findViewById(R.id.tvLoadingText);
		loadingIcon = (ImageView) loadingView.findViewById(R.id.imgLoadingImage);
		statusView = inflater.inflate(R.layout.global_status_description, null);
		statusIcon = (ImageView) statusView.findViewById(R.id.imgStatusIcon);
		statusTitle = (TextView) statusView.findViewById(R.id.tvStatusTitle);
		statusMessage = (TextView) statusView.findViewById(R.id.tvStatusMessage);
		
		this.retryListener = retryListener;
		
		// FILL_PARENT has the same value as MATCH_PARENT, so both overlays cover the whole parent.
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
		((ViewGroup) this.parentView).addView(loadingView, params);
		((ViewGroup) this.parentView).addView(statusView, params);
	}	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Registration lets AppManager.finishActivity, which the subclasses use for back buttons,
		// close this screen.
		AppManager.getInstance().addActivity(this);
	}	

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * 打开一个Activity
	 * 
	 */
	public void openActivity(Class<?> pClass) {
		Intent intent = new Intent();
		intent.setClass(this, pClass);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		AppManager.getInstance().finishActivity(this);
	}

	/**
	 * 打开一个Activity并传一个参数
	 * 
	 */
	public void openActivity(Class<?> pClass, Bundle pBundle) {
		Intent intent = new Intent();
		intent.setClass(this, pClass);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtras(pBundle);
		startActivity(intent);
		AppManager.getInstance().finishActivity(this);
	}
	
	/**
	 * Acts only on the dialog made by showProgressDialog, never on the loading dialog.
	 */
	protected void dismissProgressDialog() {
		if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}
	
	/**
	 * The dialog is created once and gets the back-key listener then. Later calls replace the
	 * message and show the same dialog again.
	 */
	protected void showProgressDialog(String message) {
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(BaseActivity.this);
			progressDialog.setMessage(message);
			progressDialog.setIndeterminate(true);
			progressDialog.setCancelable(false);
			progressDialog.show();
			progressDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			progressDialog.setOnKeyListener(keyListener);
		} else {
			progressDialog.setMessage(message);
			progressDialog.show();
		}
		
	}
	
	/**
	 * Back is consumed for every action. Only the first key-down (repeat count 0) closes the
	 * progress dialog and the dialog that received the key, so key-up and auto-repeat events do
	 * nothing. Other keys are passed on.
	 */
	private DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener () {
		@Override
		public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
			if (keyCode == KeyEvent.KEYCODE_BACK) {  
	       	  	if (event.getAction() == KeyEvent.ACTION_DOWN  &&  event.getRepeatCount() == 0) {  
	       	  		if (progressDialog != null && progressDialog.isShowing()) {  
	       	  			progressDialog.dismiss();
		        	} dialog.dismiss();
		        } return true;
			} else {
				return false;
			}
		}
    };
	
	@Override
	protected void onPause() {
		super.onPause();
		// Called with this activity on every pause, and paired with com.b.a.g.b in onResume.
		com.b.a.g.a(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		com.b.a.g.b(this);
	}

}
