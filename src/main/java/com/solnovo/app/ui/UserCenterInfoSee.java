/*
 * Shows a user's profile screen for the user named by the "UserID" intent extra. Most rows open an
 * editor activity for result, and every editor result clears resumeLocked and reruns onResume,
 * which reloads the profile through loadUserInfo. The avatar path goes from the popup to a gallery
 * pick or a camera capture into user.jpg on external storage, then to a 300x300 crop. The cropped
 * bitmap is saved back to user.jpg and handed to the FileUploader instance. That uploader reports
 * back through onUploadStart, onProgress and onResult, which record sizes, store the returned
 * remote file fields and post outcomes to uploadHandler. uploadPath, uploadMessage, avatarBitmap
 * and the remote* fields carry state between these steps, and updateAvatar can only send a photo
 * once an upload has stored remoteFilePath.
 */
package com.solnovo.app.ui;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.solnovo.app.ApiException;
import com.solnovo.app.AppContext;
import com.solnovo.app.AppManager;
import com.solnovo.app.R;
import com.solnovo.app.model.ApiActions;
import com.solnovo.app.model.ParamNames;
import com.solnovo.app.model.UploadResponse;
import com.solnovo.app.net.ApiClient;
import com.solnovo.app.util.BitmapUtils;
import com.solnovo.app.util.FileUploader;
import com.solnovo.app.util.Callback;
import com.solnovo.app.widget.RoundImageView;
import com.solnovo.app.widget.UploadPopupWindow;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity that user sets the personal info
 */
public class UserCenterInfoSee extends BaseActivity implements
		View.OnClickListener, Callback {
	AppContext appContext;// 全局Context
	/**
	 * Read from the "UserID" intent extra; when it is null or empty, onResume shows the status
	 * view instead of loading anything.
	 */
	String userId = null;
	private String userKind = null;
	/**
	 * When true, onResume skips the reload; every editor branch of onActivityResult sets it back
	 * to false before calling onResume.
	 */
	boolean resumeLocked = false;
	private String userToken = null;
	String address;
	String phone;
	String weChat;
	String qq;
	String email;
	String zhiYeNo;
	String lvSuoName;
	String lingYu;
	String introduction;
	// current upload address
	String uploadPath = "";
	private LinearLayout menuContainer, menuLayout;
	LinearLayout lvSuoNumContainer, introContainer;
	// upload field name
	String uploadFieldName = "file1";
	private UploadPopupWindow popupWindow = null;// popupwindow
	private TextView titleView, backView;
	TextView addressView, usernameView, lvSuoNameView,
			phoneView, weChatView, qqView, emailView, lvSuoNumView,
			goodAtView, introView;
	RoundImageView avatarImage;
	String nickname;// 用户昵称
	ImageLoader imageLoader;
	DisplayImageOptions displayOptions;

	/**
	 * Fixed path of user.jpg in the external storage root: the camera writes here, the crop result
	 * is saved here, and this is the file passed to the uploader.
	 */
	String localImagePath;
	/**
	 * Set from the crop result; submitAvatar refuses to upload while it is still null.
	 */
	Bitmap avatarBitmap;
	private RelativeLayout nicknameLayout, addressLayout, avatarLayout, phoneLayout, weChatLayout,
			emailLayout, qqLayout, introLayout, lvSuoNameLayout,
			lvSuoNumLayout, goodAtLayout;

	/**
	 * Request codes for the editor screens; onActivityResult handles all of them the same way,
	 * whatever their result code.
	 */
	private final int REQUEST_NICKNAME = 0;
	private final int REQUEST_PHONE = 1;
	private final int REQUEST_WECHAT = 2;
	private final int REQUEST_QQ = 3;
	private final int REQUEST_EMAIL = 4;
	private final int REQUEST_GOOD_AT = 5;
	private final int REQUEST_LVSUO_NUM = 6;
	private final int REQUEST_LVSUO_NAME = 7;
	private final int REQUEST_ADDRESS = 8;
	private final int REQUEST_INTRO = 9;
	/**
	 * Camera and gallery results are acted on only with RESULT_OK, while the crop result is
	 * checked only for non-null data.
	 */
	public final int REQUEST_CAMERA = 100;// 返回的结果标识，照相
	public final int REQUEST_PICK = 101;// 返回的结果标识，选择图库
	private final int REQUEST_CROP = 102;

	private final int ERROR_NOT_FOUND = 404;
	private final int RESPONSE_ERROR = 405;
	private final int DEBUG_CODE = 666;

	boolean infoLoaded = false;
	boolean avatarChanged = false;

	// =============================upload==================================
	private boolean uploadStarted = false;
	private boolean uploadCancelled = false;// flag indicates cancel upload
	private boolean uploadFinished = false;// flag indicates upload finished
	private final int MSG_UPLOAD_PROGRESS = 9527;// upload progress message tag
	private final int MSG_UPLOAD_OK = 2122;// upload result ok message tag
	/**
	 * Holds the "msg" field of the last accepted upload reply; "ok" lets submitAvatar skip
	 * re-uploading and go straight to updateAvatar, and each new crop resets it to empty.
	 */
	private String uploadMessage;// 圖片上傳返回消息
	/**
	 * Server-side path from the upload reply, sent together with remotePathMd5 by updateAvatar.
	 */
	private String remoteFilePath;// 遠程服務器文件相對路徑
	private String remoteFileName;
	private String remoteFileExt;
	private String remotePathMd5;
	/**
	 * Written by the uploader callbacks: onUploadStart sets the total and onProgress overwrites
	 * the uploaded count with each report.
	 */
	private int uploadedSize = 0;// currently uploaded size
	private int totalUploadSize = 0;// total upload file size
	FileUploader uploader;// used when upload file
	/**
	 * When true, tapping the lvSuoNum row only shows a toast instead of opening its editor.
	 */
	boolean certified = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 设置该Activity内容的主视图
		super.setContentView(R.layout.activity_info_see);
		bindViews();
		// Must follow bindViews, because initData attaches listeners to the views bound there and
		// would hit null fields otherwise.
		initData();
	}

	/**
	 * Reads the token from the application object and the user id and kind from the intent, sets
	 * listeners on the rows, and registers this activity as the callback of the uploader from
	 * FileUploader.getInstance().
	 */
	private void initData() {
		// 全局变量
		appContext = (AppContext) getApplication();
		// title
		titleView.setText(getResources().getString(R.string.user_info));
		// setup click listener
		backView.setOnClickListener(this);
		userToken = appContext.getToken();
		// 用户id
		userId = getIntent().getStringExtra("UserID");
		userKind = getIntent().getStringExtra("UserKind");
		// 存储本地图片路径
		localImagePath = Environment.getExternalStorageDirectory() + "/"
				+ "user.jpg";
		imageLoader = appContext.imageLoader;
		displayOptions = appContext.displayOptions;
		uploader = FileUploader.getInstance();
		// From here on, upload progress and results arrive in onUploadStart, onProgress and
		// onResult.
		uploader.setCallback(this);
		popupWindow = new UploadPopupWindow(this, this);
		// 监听事件
		lvSuoNameLayout.setOnClickListener(this);
		introLayout.setOnClickListener(this);
		phoneLayout.setOnClickListener(this);
		emailLayout.setOnClickListener(this);
		qqLayout.setOnClickListener(this);
		weChatLayout.setOnClickListener(this);
		introView.setOnClickListener(this);
		lvSuoNumLayout.setOnClickListener(this);
		goodAtLayout.setOnClickListener(this);
		nicknameLayout.setOnClickListener(this);
		avatarLayout.setOnClickListener(this);
		addressLayout.setOnClickListener(this);
		// load status
		initStatusViews(menuLayout, menuContainer, new UploadButtonClickListener(
				this));
	}

	private void bindViews() {
		// 头像
		avatarImage = (RoundImageView) super.findViewById(R.id.userCenterImage);
		titleView = (TextView) super.findViewById(R.id.main_head_title);// 标题
		usernameView = (TextView) super.findViewById(R.id.userName);// 用户名
		addressView = (TextView) super.findViewById(R.id.nickname);// 所在地区
		phoneView = (TextView) super.findViewById(R.id.address);// phone
		backView = (TextView) super.findViewById(R.id.back);// 返回按钮
		weChatView = (TextView) super.findViewById(R.id.phone_number);// wechat
		qqView = (TextView) super.findViewById(R.id.wechat);// qq
		emailView = (TextView) super.findViewById(R.id.qq);// 电子邮箱
		lvSuoNumView = (TextView) super.findViewById(R.id.email);// 律所号码
		lvSuoNameView = (TextView) super.findViewById(R.id.lvSuoNum);// 律所名称
		goodAtView = (TextView) super.findViewById(R.id.law_offce_name);// 擅长领域
		introView = (TextView) super.findViewById(R.id.good_at);// 说明
		nicknameLayout = (RelativeLayout) findViewById(R.id.nicknameContainer);
		addressLayout = (RelativeLayout) findViewById(R.id.addressContainer);
		avatarLayout = (RelativeLayout) findViewById(R.id.avatarContainer);
		phoneLayout = (RelativeLayout) findViewById(R.id.phoneContainer);
		weChatLayout = (RelativeLayout) findViewById(R.id.weChatContainer);
		emailLayout = (RelativeLayout) findViewById(R.id.emailContainer);
		qqLayout = (RelativeLayout) findViewById(R.id.qqContainer);
		introLayout = (RelativeLayout) findViewById(R.id.introContainer);
		lvSuoNameLayout = (RelativeLayout) findViewById(R.id.lvSuoContainer);
		lvSuoNumLayout = (RelativeLayout) findViewById(R.id.lvSuoNumContainer);
		goodAtLayout = (RelativeLayout) findViewById(R.id.userGoodAtAreaIcon);
		menuContainer = (LinearLayout) findViewById(R.id.menuContainer);
		menuLayout = (LinearLayout) findViewById(R.id.menuLayout);
		lvSuoNumContainer = (LinearLayout) findViewById(R.id.lvSuoNumLine);
		introContainer = (LinearLayout) findViewById(R.id.introLine);
	}

	/**
	 * Builds a one-entry parameter map keyed "UserID" and starts UserCenterInfoLoadTask; unlike
	 * the other requests here, it carries no token or action.
	 */
	void loadUserInfo(String uid) {
		ParamNames param = new ParamNames();
		HashMap valuemap = new HashMap();
		valuemap.put("UserID", uid);
		param.setParams(valuemap);
		new UserCenterInfoLoadTask(this).execute(param);
	}

	/**
	 * Creates the popup lazily if it is null, then anchors it to the avatar row; its button ids
	 * btn_photo, btn_take_photo and popup_root are handled in onClick.
	 */
	private void showPopup() {
		if (popupWindow == null) {
			popupWindow = new UploadPopupWindow(this, this);
		}
		popupWindow.showAtLocation(
				(View) this.findViewById(R.id.avatarContainer), Gravity.CENTER, 0, 0);
		popupWindow.showAsDropDown(this.findViewById(R.id.avatarContainer));
		popupWindow.update();
	}

	// 获取后台图片上传地址
	private void fetchUploadAddress() {
		// Without a token it only shows a re-login toast; with one it sends the token, the app key
		// and gurlAction to UploadPathTask to request the upload address.
		if (userToken != null) {
			// init parameters
			ParamNames param = new ParamNames();
			HashMap valuemap = new HashMap();
			valuemap.put(param.getToken(), userToken);
			valuemap.put(param.getPkey(), param.getAppKey());
			valuemap.put(param.getAction(), ApiActions.gurlAction);
			param.setParams(valuemap);
			// fire retrieve task
			new UploadPathTask(this).execute(param);
		} else {
			showToast("用户信息有误，请重新登录");
		}
	}

	// user submits personal info
	final void submitAvatar() {
		// check network status
		if (!ApiClient.isNetworkConnected(this)) {
			showToast("暂时没有网络连接，请检查网络后重试");
			return;
		}

		// With no upload address yet, this call only starts the fetch and returns without
		// uploading anything.
		if (uploadPath == null || uploadPath.equals("")) {
			fetchUploadAddress();
			showToast("请稍后，正在获取上传地址");
			return;
		}

		// "ok" means the current image was already uploaded, so only the profile update is sent;
		// otherwise user.jpg is uploaded again, provided a cropped bitmap exists.
		if ("ok".equals(uploadMessage)) {
			updateAvatar();
		} else {
			if (avatarBitmap == null) {
				showToast("请重新选择图片上传");
				return;
			}

			uploader.upload(localImagePath, uploadFieldName, uploadPath, null);
		}
	}

	// 修改用户头像
	private void updateAvatar() {
		// optString returns an empty string rather than null for a missing key, so after any "ok"
		// reply this path is non-null even if the reply lacked FilePath.
		if (remoteFilePath != null) {
			ParamNames param = new ParamNames();
			HashMap valuemap = new HashMap();
			valuemap.put(param.getToken(), userToken);
			valuemap.put(param.getPkey(), param.getAppKey());
			valuemap.put(param.getPhoto(), remoteFilePath);
			valuemap.put(param.getPhotoMd5(), remotePathMd5);
			valuemap.put(param.getAction(), ApiActions.edit2Action);
			param.setParams(valuemap);
			// The network is checked only after the map is built; when offline, a toast is shown
			// and no task starts.
			if (!appContext.isNetworkAvailable()) {
				showToast(getResources().getString(R.string.network_not_connected));
				return;
			}
			new UserInfoSaveTask(this).execute(param);
		} else {
			Toast.makeText(this, "图片路径不能为空", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Receives the upload outcome; the dialog is dismissed through runOnUiThread first, so that
	 * step works whichever thread calls this.
	 */
	@Override
	public void onResult(int responseCode, String content) {
		runOnUiThread(new DismissDialogRunnable(this));
		Log.i("ZPH", "☆☆☆☆☆☆☆The responseCode is :" + responseCode);

		// Only code 1 is parsed and any other code posts RESPONSE_ERROR; if parseUpload throws,
		// response stays null and nothing is posted, and a JSONException likewise posts nothing.
		if (1 == responseCode) {
			JSONObject jsonobject;
			try {
				jsonobject = new JSONObject(content);
				UploadResponse response = null;
				try {
					response = UploadResponse.parseUpload(content);
				} catch (ApiException e) {
					e.printStackTrace();
				}
				if (response != null) {
					// The reply fields are copied into the remote* fields before MSG_UPLOAD_OK is
					// sent, so they are already set when the handler receives the message; any
					// other msg posts RESPONSE_ERROR.
					if ("ok".equals(response.getMsg())) {
						uploadMessage = jsonobject.optString("msg");
						remoteFilePath = jsonobject.optString("FilePath");
						remoteFileName = jsonobject.optString("FileName");
						remoteFileExt = jsonobject.optString("FileExt");
						remotePathMd5 = jsonobject.optString("PathMd5");
						Message msg = uploadHandler.obtainMessage();
						msg.what = MSG_UPLOAD_OK;
						uploadHandler.sendMessage(msg);
					} else {
						uploadHandler.sendEmptyMessage(RESPONSE_ERROR);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

		} else {
			uploadHandler.sendEmptyMessage(RESPONSE_ERROR);
		}
	}

	@Override
	public void onProgress(int uploadSize) {
		Log.e("ZPH", "onUploadProcess------>uploadSize =  " + uploadSize);

		// Only stores the latest count; no view is updated from this method.
		uploadedSize = uploadSize;
	}

	/**
	 * Receives the total file size at the start of an upload and then starts the progress UI.
	 */
	@Override
	public void onUploadStart(int fileSize) {
		Log.e("ZPH", "initUpload-----> fileSize =  " + fileSize);

		totalUploadSize = fileSize;
		runOnUiThread(new StartUploadRunnable(this));
	}

	/**
	 * A field initializer, so the handler exists before onCreate and before any uploader callback
	 * can post to it.
	 */
	Handler uploadHandler = new UserCenterInfoHandler(this);

	/**
	 * Asks the activity that handles com.android.camera.action.CROP for a 1:1 crop scaled to
	 * 300x300, returned as a bitmap under the "data" extra, which the REQUEST_CROP branch reads.
	 */
	private void startCrop(Uri uri) {

		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		// 设置裁剪
		intent.putExtra("crop", "true");
		// aspectX aspectY 是宽高的比例
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		// outputX outputY 是裁剪图片宽高
		intent.putExtra("outputX", 300);
		intent.putExtra("outputY", 300);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, REQUEST_CROP);
	}

	// 接受返回结果，如果不为空，则进行相应操作
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every editor code, plus 10, 15 and 30, ends the same way regardless of resultCode:
		// resumeLocked is cleared and onResume runs again, reloading the profile via loadUserInfo.
		if (requestCode == REQUEST_PHONE) {
			resumeLocked = false;
			onResume();
		} else if (requestCode == REQUEST_NICKNAME) {
			resumeLocked = false;
			onResume();
		} else if (requestCode == REQUEST_WECHAT) {
			resumeLocked = false;
			onResume();
		} else if (requestCode == REQUEST_QQ) {
			resumeLocked = false;
			onResume();
		} else if (requestCode == REQUEST_EMAIL) {
			resumeLocked = false;

			onResume();
		} else if (requestCode == REQUEST_LVSUO_NUM) {
			resumeLocked = false;

			onResume();
		} else if (requestCode == REQUEST_LVSUO_NAME) {
			resumeLocked = false;

			onResume();
		} else if (requestCode == REQUEST_ADDRESS) {
			resumeLocked = false;
			onResume();
		} else if (requestCode == REQUEST_INTRO) {
			resumeLocked = false;

			onResume();
		} else if (requestCode == REQUEST_GOOD_AT) {
			resumeLocked = false;
			onResume();
		} else if (requestCode == 10) {
			resumeLocked = false;
			onResume();
		} else if (requestCode == 15) {
			resumeLocked = false;
			onResume();
		} else if (requestCode == 30) {
			resumeLocked = false;
			onResume();
		}

		else if (REQUEST_CAMERA == requestCode && resultCode == RESULT_OK) {
			// The camera was told to write user.jpg; an empty file is created if it is missing, so
			// the crop step still gets a file URI.
			File file = new File(Environment.getExternalStorageDirectory() + "/"
					+ "user.jpg");
			if (!file.exists()) {
				try {
					file.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			startCrop(Uri.fromFile(file));

		} else if (requestCode == REQUEST_CROP) {
			// The bitmap is saved over user.jpg, which is the same file as localImagePath, and
			// uploadMessage is cleared so that a later submitAvatar uploads this new image instead
			// of reusing the old result.
			if (data != null) {
				Bundle extras = data.getExtras();
				if (extras != null) {
					uploadMessage = "";
					avatarBitmap = (Bitmap) extras.getParcelable("data");
					BitmapUtils.saveBitmap(
							Environment.getExternalStorageDirectory() + "/",
							avatarBitmap, "user.jpg");
					File file = new File(
							Environment.getExternalStorageDirectory() + "/"
									+ "user.jpg");
					// With no upload address, the address fetch starts instead of the upload; with
					// one, the upload starts at once.
					if (uploadPath == null || uploadPath.length() == 0
							|| uploadPath.equals("")) {
						fetchUploadAddress();
					} else {
						uploader.upload(localImagePath, uploadFieldName,
								uploadPath, null);
					}
				}
			}
		} else if (REQUEST_PICK == requestCode && RESULT_OK == resultCode) {
			// Resolves the picked content URI to a file path through the MediaStore DATA column of
			// the first row, then crops from that file.
			Uri uri = data.getData();
			Cursor cursor = managedQuery(uri, new String[] { MediaStore.Images.Media.DATA },
					null, null, null);
			int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			cursor.moveToFirst();
			// 最后根据索引值获取图片路径
			String path = cursor.getString(columnIndex);
			startCrop(Uri.fromFile(new File(path)));
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			AppManager.getInstance().finishActivity(this);
			break;
		case R.id.avatarContainer:
			// 修改图片上传
			showPopup();
			break;
		case R.id.btn_photo:
			// 选择相片
			popupWindow.dismiss();
			Intent intentFromAlbum = new Intent(Intent.ACTION_PICK,
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			startActivityForResult(intentFromAlbum, REQUEST_PICK);
			break;
		case R.id.btn_take_photo:
			// Taking a photo needs external storage, because the camera output goes to user.jpg in
			// its root.
			if (!BitmapUtils.isSdCardAvailable()) {
				Toast.makeText(this, "请插入SDCard！", Toast.LENGTH_SHORT).show();
				break;
			}
			// 选择拍照
			Uri cameraFile = Uri.fromFile(new File(Environment
					.getExternalStorageDirectory().getPath()
					+ "/", "user.jpg"));
			Intent intemtFromCamera = new Intent(
					MediaStore.ACTION_IMAGE_CAPTURE);
			intemtFromCamera.putExtra(MediaStore.EXTRA_OUTPUT, cameraFile);
			startActivityForResult(intemtFromCamera, REQUEST_CAMERA);
			popupWindow.dismiss();
			break;
		case R.id.popup_root:
			// 选择cancel
			if (popupWindow != null && popupWindow.isShowing()) {
				popupWindow.dismiss();
			}
			break;
		// Each editor receives the current value under its own extra key and is started for
		// result, so its return triggers a reload in onActivityResult.
		case R.id.lvSuoContainer:
			Intent Lvsuo_name_Intent = new Intent(this,
					UserLvSuoNameActivity.class);
			Lvsuo_name_Intent.putExtra("lvsuo", lvSuoName);
			startActivityForResult(Lvsuo_name_Intent, REQUEST_LVSUO_NAME);
			break;
		case R.id.nicknameContainer:
			Intent intent0 = new Intent(this, UserNickNanmeActivity.class);
			intent0.putExtra("username", nickname);
			startActivityForResult(intent0, REQUEST_NICKNAME);
			break;
		case R.id.addressContainer:
			Intent intent2 = new Intent(this, UserAddressEditActivity.class);
			intent2.putExtra("address", address);
			startActivityForResult(intent2, REQUEST_ADDRESS);
			break;
		case R.id.phoneContainer:
			Intent intentphone = new Intent(this, UserPhoneAlterActivity.class);
			intentphone.putExtra("phone", phone);
			startActivityForResult(intentphone, REQUEST_PHONE);
			break;
		case R.id.weChatContainer:
			Intent intent5 = new Intent(this, UserWeiChatActivity.class);
			intent5.putExtra("wechat", weChat);
			startActivityForResult(intent5, REQUEST_WECHAT);
			break;
		case R.id.qqContainer:
			Intent intent6 = new Intent(this, UserQQAlterActivity.class);
			intent6.putExtra("qq", qq);
			startActivityForResult(intent6, REQUEST_QQ);
			break;
		case R.id.emailContainer:
			Intent intentEmail = new Intent(this, UserEmailAlterActivity.class);
			intentEmail.putExtra("email", email);
			startActivityForResult(intentEmail, REQUEST_EMAIL);
			break;
		case R.id.lvSuoNumContainer:
			// A certified user cannot change this value; only uncertified users reach its editor.
			if (certified) {
				showToast("已经认证，无法修改");
			} else {
				Intent lvSuoNumIntent = new Intent(this,
						UserLvSuoNumActivity.class);
				startActivityForResult(lvSuoNumIntent, REQUEST_LVSUO_NUM);
			}
			break;
		case R.id.userGoodAtAreaIcon:
			Intent statusintent = new Intent(UserCenterInfoSee.this,
					UserGoodAtAreaActivity.class);
			startActivityForResult(statusintent, REQUEST_GOOD_AT);
			break;
		case R.id.introContainer:
			Intent jianjieIntent = new Intent(this, UserShuoMingActivity.class);

			jianjieIntent.putExtra("jianjie", introduction);
			startActivityForResult(jianjieIntent, REQUEST_INTRO);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		if (appContext != null)
			appContext = null;

		super.onDestroy();
	}

	/**
	 * Reloads on every resume unless resumeLocked is set; with no user id it passes the
	 * need-update hint to showStatus instead of loading.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// load userinfo data
		if (!resumeLocked) {
			if (userId == null || userId.equals("")) {
				setViewState(3);
				showStatus(2, getResources().getString(
						R.string.need_update_userinfo), getResources().getString(
						R.string.fetch_source_hint));
			} else {
				loadUserInfo(userId);
				setViewState(1);
			}
		}
	}
}
