/*
 * Edits the user's WeChat ID. The value is prefilled from the "wechat" extra, and countView shows
 * its length out of 20. WeiChatTextWatcher is attached after prefilling and reacts to later edits.
 * The clear button empties the field, and back closes the screen through AppManager. Save sends
 * the trimmed ID with edit2Action through WeiChatSaveTask, but only when it is not empty.
 */
package com.solnovo.app.ui;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnovo.app.AppContext;
import com.solnovo.app.AppManager;
import com.solnovo.app.R;
import com.solnovo.app.model.ApiActions;
import com.solnovo.app.model.ParamNames;
import com.solnovo.app.util.CommonUtils;

import java.util.HashMap;

public class UserWeiChatActivity extends BaseActivity implements
        View.OnClickListener {

    AppContext appContext;
    private TextView backButton, titleView;
    TextView saveText;
    TextView countView;
    LinearLayout saveLayout;
    ImageView clearButton;
    EditText wechatEdit;
    private ImageView hintIcon;
    private String userToken, wechat;
    TextView tipView;
    final int minLength = 0, resultCode = 2;
    boolean isEdited = false;
    /**
     * countHint is the counter for empty input, and countSuffix follows the length, so "wxid12"
     * shows "6/20". The format rule text is for display only; saveWechat itself checks just that
     * the input is not empty.
     */
    String countHint = "0/20", countSuffix = "/20", wechatKey = "WeiChatNum",
            formatHint = "可以使用6—20个字母、数字、下划线和减号，必须以字母开头",
            letterStartHint = "只能以字母开头", formatOkHint = "格式正确";
    Handler handler = new WeiChatHandler(this);

    private void initViews() {
        backButton = (TextView) findViewById(R.id.title_my_back);
        titleView = (TextView) findViewById(R.id.title_my_center);
        saveText = (TextView) findViewById(R.id.title_my_right);
        saveLayout = (LinearLayout) findViewById(R.id.title_right_layout);
        hintIcon = (ImageView) findViewById(R.id.title_right_img);
        clearButton = (ImageView) findViewById(R.id.input_clear_btn);
        wechatEdit = (EditText) findViewById(R.id.wechat_edit_text);
        countView = (TextView) findViewById(R.id.input_strlen);
        tipView = (TextView) findViewById(R.id.wechat_tip);

    }

    private void initData() {
        appContext = (AppContext) getApplication();
        // Read once at setup and reused by saveWechat.
        userToken = appContext.getToken();

        titleView.setText(getResources().getString(R.string.user_info_wechat));
        saveText.setText(getResources().getString(R.string.user_button_save));
        saveText.setTextColor(getResources().getColor(R.color.abc_text_done));
        saveText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(
                R.dimen.common_char_size_r));
        hintIcon.setVisibility(View.GONE);

        wechat = getIntent().getStringExtra("wechat");
        wechatEdit.setText(CommonUtils.nullToEmpty(wechat));

        // A null or empty extra shows "0/20" instead of a length.
        if (wechat != null && !wechat.equals("")) {
            countView.setText(wechat.length() + countSuffix);
        } else {
            countView.setText(countHint);
        }

        // 添加文本侦听
        wechatEdit.addTextChangedListener(new WeiChatTextWatcher(this));
        wechatEdit.requestFocus();

        clearButton.setOnClickListener(UserWeiChatActivity.this);

        saveLayout.setOnClickListener(UserWeiChatActivity.this);

        backButton.setOnClickListener(UserWeiChatActivity.this);
        // Save starts non-clickable.
        saveLayout.setClickable(false);

        // Visibility follows the trimmed text, so a value of only spaces keeps the clear button
        // hidden.
        if (TextUtils.isEmpty(wechatEdit.getText().toString().trim())) {
            clearButton.setVisibility(View.INVISIBLE);
        } else {
            clearButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only clears while the field is visible on screen.
     */
    private void clearWechat() {
        if (wechatEdit.isShown()) {
            wechatEdit.setText("");
        }
    }

    /**
     * Text that is empty after trimming is not sent. Inner spaces are kept, and no network check
     * is made before the task starts.
     */
    private void saveWechat() {
        if (!TextUtils.isEmpty(wechatEdit.getText().toString().trim())) {
            ParamNames params = new ParamNames();
            HashMap<String, String> maps = new HashMap<String, String>();

            maps.put(params.getPkey(), params.getAppKey());
            maps.put(params.getToken(), userToken);
            maps.put(params.getAction(), ApiActions.edit2Action);
            maps.put(params.getWeiXin(),
                    wechatEdit.getText().toString().trim());

            params.setParams(maps);

            new WeiChatSaveTask(UserWeiChatActivity.this).execute(params);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.input_clear_btn:
                clearWechat();
                break;
            case R.id.title_right_layout:
                saveWechat();
                break;

            case R.id.title_my_back:
                // Closing goes through AppManager rather than calling finish directly.
                AppManager.getInstance().finishActivity(UserWeiChatActivity.this);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_user_weichat);

        initViews();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The application reference is dropped when the activity is destroyed.
        if (appContext != null) {
            appContext = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }
}
