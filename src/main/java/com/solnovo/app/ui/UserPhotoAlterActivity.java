/*
 * Lets the user replace their avatar with a camera shot or a gallery image, cropped to a 300x300
 * square. Every step shares one file, user.jpg in external storage: the camera writes it, the crop
 * result overwrites it, and FileUploader uploads it. The upload address upPhotoPath must be known
 * before uploading, so fetchUploadAddress runs from initData, onResume, the crop result and the
 * Save button. FileUploader reports back through onUploadStart, onProgress and onResult. onResult
 * stores the returned path and hash and posts a status to uploadHandler. Save then checks
 * uploadMessage: if it is "ok", updateAvatar submits the stored path and hash; otherwise Save
 * uploads the file again.
 */
package com.solnovo.app.ui;

import android.app.Activity;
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
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solnovo.app.ApiException;
import com.solnovo.app.AppContext;
import com.solnovo.app.AppManager;
import com.solnovo.app.R;
import com.solnovo.app.model.ApiActions;
import com.solnovo.app.model.ParamNames;
import com.solnovo.app.model.UploadResponse;
import com.solnovo.app.util.FileUploader;
import com.solnovo.app.util.Callback;
import com.solnovo.app.util.BitmapUtils;
import com.solnovo.app.net.ApiClient;
import com.solnovo.app.widget.PhotoPopupWindow;
import com.solnovo.app.widget.RoundImageView;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for changing the user's avatar. The user picks from the camera or the gallery, crops the
 * image, and uploads it through FileUploader to upPhotoPath. The returned FilePath/PathMd5 pair is
 * then submitted with edit2Action.
 */
public class UserPhotoAlterActivity extends BaseActivity implements
        View.OnClickListener, Callback {
    private AppManager navigator;
    private TextView backButton, titleView;
    private TextView saveText;
    LinearLayout saveLayout;
    private ImageView hintIcon;
    private RelativeLayout avatarLayout;
    RoundImageView avatarView;
    ProgressBar progressBar;

    /**
     * Filled from the upload response in onResult. updateAvatar sends remoteFilePath and
     * remotePathMd5. uploadMessage equal to "ok" tells the Save button that the current photo has
     * been uploaded; it is reset to "" when a new crop arrives.
     */
    String remoteFilePath, remoteFileName, remoteFileExt,
            remotePathMd5, uploadMessage;
    AppContext appContext;
    /**
     * Stays null until initData reads it from AppContext. fetchUploadAddress refuses to send a
     * request while it is null.
     */
    private String userToken = null;
    /**
     * The same path the camera is told to write to and the crop result is saved to, so every step
     * reads and writes one file.
     */
    String localPhotoPath;
    Bitmap photoBitmap;
    /**
     * These codes tell onActivityResult which started activity is returning. statusOk is compared
     * with the response code in onResult.
     */
    public final int requestCamera = 100, requestGallery = 101;
    private final int requestCrop = 103, statusOk = 1, statusFail = 2, maxRetryCount = 5;

    PhotoPopupWindow popupMenu = null;
    // 将返回结果发送到主线程
    Handler uploadHandler = new PhotoAlterHandler(this);

    /**
     * Receives an empty message 500 ms after onCreate.
     */
    private Handler delayHandler = new PhotoPopupHandler(this);

    FileUploader uploader;

    /**
     * Upload URL used by uploader.upload. When it is null or empty, the address has not been
     * obtained yet, and Save and the crop result fetch it instead of uploading.
     */
    String upPhotoPath;

    /**
     * Sent as the form field name of the uploaded file in both upload calls.
     */
    String fileKey = "file1";// 服务器解析图片需要的文件参数

    /**
     * Asks the system cropper for a 1:1 region scaled to 300x300. Because return-data is true, the
     * bitmap comes back in the "data" extra, which onActivityResult reads under requestCrop.
     */
    private void startCrop(Uri uri) {
        // 裁剪图片意图
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, requestCrop);
    }

    private void initViews() {
        // 对视图的初始化
        backButton = (TextView) findViewById(R.id.title_my_back);
        titleView = (TextView) findViewById(R.id.title_my_center);
        avatarView = (RoundImageView) findViewById(R.id.mine_photo);
        saveText = (TextView) findViewById(R.id.title_my_right);
        saveLayout = (LinearLayout) findViewById(R.id.title_right_layout);
        avatarLayout = (RelativeLayout) findViewById(R.id.user_avatar_layout);
        hintIcon = (ImageView) findViewById(R.id.title_right_img);
        progressBar = (ProgressBar) findViewById(R.id.save_progress_bar);

        popupMenu = new PhotoPopupWindow(this,
                this);
    }

    /**
     * Last values reported by onProgress and onUploadStart; uploadSize is the latest count passed
     * in, fileSize the total size.
     */
    int uploadSize = 0, fileSize = 0;

    private void initData() {
        // The token must be read before fetchUploadAddress below, because that method checks it
        // for null.
        appContext = (AppContext) getApplication();
        userToken = appContext.getToken();
        navigator = AppManager.getInstance();
        hintIcon.setVisibility(View.GONE);
        titleView.setText("修改人物头像");

        // Built the same way as the camera output and crop save paths, so uploads send the cropped
        // image.
        localPhotoPath = Environment.getExternalStorageDirectory() + "/user.jpg";

        uploader = FileUploader.getInstance();
        // FileUploader is obtained through getInstance, and this activity registers itself as its
        // callback. Upload results therefore arrive in onResult, onProgress and onUploadStart.
        uploader.setCallback(UserPhotoAlterActivity.this);

        // Requested at startup so that an address is usually ready by the time a crop finishes.
        fetchUploadAddress();

        backButton.setOnClickListener(UserPhotoAlterActivity.this);

        saveText.setTextColor(getResources().getColor(R.color.abc_text_done));
        saveText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(
                R.dimen.common_char_size_r));
        saveText.setText(getResources().getString(R.string.user_button_save));
        saveLayout.setOnClickListener(UserPhotoAlterActivity.this);
        // Save stays disabled until onActivityResult receives a crop bitmap.
        saveLayout.setClickable(false);
        avatarLayout.setOnClickListener(UserPhotoAlterActivity.this);
    }

    /**
     * Sends the token, app key and gurlAction through PhotoUploadTask to obtain the upload
     * address. With no token it only shows a re-login toast and sends nothing.
     */
    private void fetchUploadAddress() {
        if (userToken != null) {
            ParamNames params = new ParamNames();
            HashMap<String, String> maps = new HashMap<String, String>();
            maps.put(params.getToken(), userToken);
            maps.put(params.getPkey(), params.getAppKey());
            maps.put(params.getAction(), ApiActions.gurlAction);
            params.setParams(maps);
            new PhotoUploadTask(this).execute(params);
        } else {
            showToast("用户信息有误，请重新登录");
        }
    }

    /**
     * Needs remoteFilePath from a successful upload. It sends that path and its md5 with
     * edit2Action through PhotoEditTask, but only after the network check passes.
     */
    private void updateAvatar() {
        if (remoteFilePath != null) {
            ParamNames params = new ParamNames();
            HashMap<String, String> maps = new HashMap<String, String>();
            maps.put(params.getToken(), userToken);
            maps.put(params.getPkey(), params.getAppKey());

            maps.put(params.getPhoto(), remoteFilePath);
            maps.put(params.getPhotoMd5(), remotePathMd5);
            maps.put(params.getAction(), ApiActions.edit2Action);

            params.setParams(maps);
            if (!appContext.isNetworkAvailable()) {
                showToast(getResources().getString(
                        R.string.user_info_alter_error_no_network));
            } else {
                new PhotoEditTask(this).execute(params);
            }
        } else {
            Toast.makeText(UserPhotoAlterActivity.this, "图片路径不能为空",
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Hides the progress UI on the UI thread before looking at the outcome. The body is parsed
     * twice: UploadResponse supplies msg, and the JSONObject supplies the fields. Only msg "ok"
     * stores the fields and posts what=2. A bad JSON body, another msg, or a response code other
     * than statusOk posts what=0.
     */
    @Override
    public void onResult(int responseCode, final String result) {
        this.runOnUiThread(new HideProgressRunnable(this));

        if (statusOk == responseCode) {// 请求成功
            try {
                JSONObject jsonObject = new JSONObject(result);

                UploadResponse uploadResponse = null;
                try {
                    // If this throws ApiException, uploadResponse stays null and uploadHandler
                    // gets no message at all.
                    uploadResponse = UploadResponse.parseUpload(result);
                } catch (ApiException e1) {
                    e1.printStackTrace();
                }
                if (uploadResponse != null) {
                    Log.i("ZPH", "------>" + uploadResponse.getMsg());
                    if ("ok".equals(uploadResponse.getMsg())) {
                        // The stored msg is what lets the Save button skip re-uploading and call
                        // updateAvatar.
                        uploadMessage = jsonObject.optString("msg");
                        remoteFilePath = jsonObject.optString("FilePath");
                        remoteFileName = jsonObject.optString("FileName");
                        remoteFileExt = jsonObject.optString("FileExt");
                        // optString returns "" for a missing key, so these fields become empty
                        // strings rather than null. updateAvatar's null check on remoteFilePath
                        // then passes.
                        remotePathMd5 = jsonObject.optString("PathMd5");
                        Message message = uploadHandler.obtainMessage();
                        message.what = 2;
                        uploadHandler.sendMessage(message);
                    } else {
                        uploadHandler.sendEmptyMessage(0);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                uploadHandler.sendEmptyMessage(0);
            }
        } else {
            uploadHandler.sendEmptyMessage(0);// 请求失败
        }

    }

    @Override
    public void onProgress(int uploadSize) {
        Log.e("ZPH", "UserPhotoAlterActivity   onUploadProcess  uploadSize =  "
                + uploadSize);
        this.uploadSize = uploadSize;
    }

    @Override
    public void onUploadStart(int fileSize) {
        Log.e("wyz", " UserPhotoAlterActivity  initUpload()   fileSize =  "
                + fileSize);
        this.fileSize = fileSize;
        // Receives the total file size at the start of the upload and shows the progress UI.
        this.runOnUiThread(new ShowProgressRunnable(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (Activity.RESULT_OK == resultCode) {
            File temp = new File(Environment.getExternalStorageDirectory()
                    + "/" + "user.jpg");
            if (!temp.exists()) {
                try {
                    temp.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // 拍照完成
            if (requestCamera == requestCode
                    && Activity.RESULT_OK == resultCode) {
                // The camera wrote user.jpg through EXTRA_OUTPUT, so the crop works on that file.
                startCrop(Uri.fromFile(temp));
            }

            // 如果当前是裁剪图片的请求
            if (requestCode == requestCrop) {
                // 判断裁剪是否成功
                Log.i("ZPH", "----Start---");
                // data is dereferenced here without a null check.
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    Log.i("ZPH", "data is not null");
                    // 使用相关的设置使保存按钮可点击
                    saveText.setTextColor(getResources().getColor(
                            R.color.common_text_color_dark_gray));
                    // From here on Save is usable for this photo.
                    saveLayout.setClickable(true);

                    avatarView.setImageResource(R.drawable.blue_logo);
                    // Cleared so that Save does not call updateAvatar with the previous upload's
                    // path before this image has been uploaded.
                    uploadMessage = "";
                    photoBitmap = (Bitmap) bundle.getParcelable("data");
                    // Overwrites user.jpg with the 300x300 crop, so localPhotoPath now points at
                    // the cropped image.
                    BitmapUtils.saveBitmap(Environment.getExternalStorageDirectory()
                                    + "/", photoBitmap,
                            "user.jpg");
                    File file = new File(Environment.getExternalStorageDirectory()
                            + "/" + "user.jpg");
                    Log.e("ZHP", "photo path---------" + localPhotoPath
                            + "; fileKey = " + file + " ; upPhotoPath = "
                            + upPhotoPath);
                    Log.i("ZPH", "picPath is" + localPhotoPath + "--->fileKey"
                            + fileKey + "--->upPhotoPath" + upPhotoPath);
                    // With no address, only the address is requested here. A later Save uploads
                    // the file, because photoBitmap is now set and uploadMessage is not "ok".
                    if (upPhotoPath == null) {
                        fetchUploadAddress();
                    } else {
                        uploader.upload(localPhotoPath, fileKey, upPhotoPath, null);
                    }

                } else {
                    Log.i("ZPH", "data is null");
                }
            }
            if (data != null && requestGallery == requestCode
                    && Activity.RESULT_OK == resultCode) {
                Uri uri = data.getData();
                String[] proj = {MediaStore.Images.Media.DATA};

                // Reads the DATA column of the first row, which is the file-system path of the
                // picked image. That path is wrapped as a file Uri for the cropper.
                Cursor actualimagecursor = managedQuery(uri, proj, null, null,
                        null);

                int actual_image_column_index = actualimagecursor
                        .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);

                actualimagecursor.moveToFirst();

                String img_path = actualimagecursor
                        .getString(actual_image_column_index);

                File file = new File(img_path);

                startCrop(Uri.fromFile(file));

            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only closes the popup; it does not leave the screen.
            case R.id.titleBack:
                if (popupMenu != null) {
                    popupMenu.dismiss();
                }
                break;
            case R.id.user_avatar_layout:
                // A new popup is built on each tap and anchored bottom-centre on photo_root.
                popupMenu = new PhotoPopupWindow(this,
                        this);
                popupMenu.showAtLocation((View) findViewById(R.id.photo_root), Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 0);
                break;
            // 相机拍照
            case R.id.alter_photo_camera_button:

                // 判断设备是否插入SDCard
                if (BitmapUtils.isSdCardAvailable()) {
                    Intent intent3 = new Intent(
                            MediaStore.ACTION_IMAGE_CAPTURE);
                    String path = Environment.getExternalStorageDirectory()
                            .getPath() + "/";

                    // 指定存储图片位置路径
                    Uri uri = Uri.fromFile(new File(path, "user.jpg"));

                    // 建立拍照意向
                    intent3.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    // 发出拍照的request
                    startActivityForResult(intent3, requestCamera);
                    popupMenu.dismiss();
                } else {
                    Toast.makeText(UserPhotoAlterActivity.this, "请插入SDCard！",
                            Toast.LENGTH_SHORT).show();
                }
                break;

            // 相册照片
            case R.id.alter_photo_gallery_button:
                // The popup is dismissed before the picker starts, so it is gone when the activity
                // returns.
                popupMenu.dismiss();

                Intent picturesIntent = new Intent(
                        Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(picturesIntent, requestGallery);

                break;

            case R.id.title_my_back:
                finish();
                break;

            // The order is: network, then address, then upload state. For example, with an address
            // and uploadMessage "ok", Save calls updateAvatar. With an address, a cropped photo
            // and no "ok", Save re-uploads. Without an address, Save fetches one and asks the user
            // to wait.
            case R.id.title_right_layout:
                if (!ApiClient.isNetworkConnected(this)) {
                    showToast("暂时没有网络连接，请检查网络后重试");
                } else {
                    if (upPhotoPath != null && !upPhotoPath.equals("")) {
                        if ("ok".equals(uploadMessage)) {// 当前已经上传完成
                            updateAvatar();
                        } else {
                            if (photoBitmap == null) {
                                showToast("请重新选择图片上传");
                            } else {
                                uploader.upload(localPhotoPath, fileKey,
                                        upPhotoPath, null);
                            }
                        }
                    } else {
                        fetchUploadAddress();
                        showToast("请稍后，正在获取上传地址");
                    }

                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_alter_user_photo);

        // Views must exist first, because initData configures them.
        initViews();
        initData();
        delayHandler.sendEmptyMessageDelayed(0, 500);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Retries the address fetch each time the screen resumes while the address is still
        // unknown, including after the camera, picker or cropper return.
        if (upPhotoPath == null) {
            fetchUploadAddress();
        }
    }
}
