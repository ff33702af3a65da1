/*
 * Lets a logged-in user change their password. The token and user id come from the "UserToken" and
 * "UserID" intent extras. If either is missing, checkLogin sends the user to LoginActivity and
 * clears the stored login. On Submit, all three fields must be non-empty and the new password must
 * match the confirmation. The trimmed new and old passwords are then sent with editAction through
 * PwdEditTask, if the network is available.
 */
package com.solnovo.app.ui;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.solnovo.app.AppContext;
import com.solnovo.app.AppManager;
import com.solnovo.app.R;
import com.solnovo.app.model.ApiActions;
import com.solnovo.app.model.ParamNames;
import com.solnovo.app.util.CommonUtils;

import java.util.HashMap;

public class UserPwdAlterActivity extends BaseActivity implements
        View.OnClickListener {

    private EditText oldPwdEdit, newPwdEdit, confirmPwdEdit;
    private TextView backButton, titleView;
    private Button submitButton;
    private AppManager navigator;
    private String userToken = "", userId = "";
    /**
     * Sent as the pkey parameter in submitPassword.
     */
    private String signKey = "YOUR_APP_KEY";
    AppContext appContext;
    Handler handler = new PwdAlterHandler(this);

    private void initViews() {
        appContext = (AppContext) getApplication();
        navigator = AppManager.getInstance();
        oldPwdEdit = (EditText) findViewById(R.id.old_pwd_edit);
        newPwdEdit = (EditText) findViewById(R.id.new_pwd_edit);
        confirmPwdEdit = (EditText) findViewById(R.id.new_pwd_confirm_edit);
        backButton = (TextView) findViewById(R.id.title_my_back);
        titleView = (TextView) findViewById(R.id.title_my_center);
        submitButton = (Button) findViewById(R.id.submit_pwd_button);
    }

    private void initData() {
        userToken = CommonUtils.nullToEmpty(getIntent().getStringExtra("UserToken"));
        // Only whether the token is null is logged; its value is masked.
        Log.i("ZPH", "Token Value is" + (userToken == null ? "null" : "***"));
        userId = CommonUtils.nullToEmpty(getIntent().getStringExtra("UserID"));
        Log.i("ZPH", "UserID Value is" + userId);
        // checkLogin does not stop initData, so the title and listeners are still set up after a
        // redirect.
        checkLogin();
        titleView.setText(getResources().getString(
                R.string.user_info_title_password));
        submitButton.setOnClickListener(UserPwdAlterActivity.this);
        backButton.setOnClickListener(UserPwdAlterActivity.this);
    }

    // 检查登录有效性
    private void checkLogin() {
        // An absent extra reads as "", so it too sends the user to login.
        if (userToken.length() == 0 || userId.length() == 0) {
            showToast("登录失效,请重新登录");
            openActivity(LoginActivity.class);
            appContext.clearLogin();
        }
    }

    // 提交更改
    private void submitPassword() {
        // EditText.length counts untrimmed text, so a field holding only spaces passes this check
        // and is sent as "".
        if (oldPwdEdit.length() > 0 && newPwdEdit.length() > 0
                && confirmPwdEdit.length() > 0) {
            // 开始提交修改

            if (newPwdEdit.getText().toString().trim()
                    .equals(confirmPwdEdit.getText().toString().trim())) {
                ParamNames params = new ParamNames();
                HashMap<String, String> maps = new HashMap<String, String>();
                maps.put(params.getUserPwd(), newPwdEdit.getText().toString()
                        .trim());
                maps.put(params.getOldUserPwd(), oldPwdEdit.getText().toString()
                        .trim());
                // userToken is "" rather than null here, because initData passed it through
                // nullToEmpty.
                maps.put(params.getToken(), userToken);
                maps.put(params.getPkey(), signKey);
                maps.put(params.getAction(), ApiActions.editAction);
                params.setParams(maps);
                // When offline, only a toast is shown and no task starts.
                if (!appContext.isNetworkAvailable()) {
                    showToast(getResources().getString(
                            R.string.user_info_alter_error_no_network));
                } else {
                    new PwdEditTask(this).execute(params);
                }
            } else {
                showToast(getResources().getString(
                        R.string.password_confirm_wrong));
            }
        } else {
            // 输入框有空内容
            showToast(getResources().getString(
                    R.string.activity_issue_empty_input));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.submit_pwd_button) {
            submitPassword();
        } else if (v.getId() == R.id.title_my_back) {
            // Closing goes through AppManager rather than calling finish directly.
            navigator.finishActivity(UserPwdAlterActivity.this);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_alter_user_password);
        initViews();
        initData();
    }
}
