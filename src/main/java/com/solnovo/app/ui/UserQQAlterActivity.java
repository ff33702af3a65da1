/*
 * Edits the user's QQ number. The current value comes from the "qq" intent extra and is placed in
 * the input, and countView shows its length. QQAlterTextWatcher is attached after prefilling, so
 * it only sees edits made after setup. Save sends the number, with all spaces removed, under
 * edit2Action through QQEditTask. Text that is empty after trimming is not sent.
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
import com.solnovo.app.R;
import com.solnovo.app.model.ApiActions;
import com.solnovo.app.model.ParamNames;
import com.solnovo.app.util.CommonUtils;

import java.util.HashMap;

// 更改QQ号码
public class UserQQAlterActivity extends BaseActivity implements
        View.OnClickListener {

    TextView backButton, titleView;
    TextView saveText;
    TextView countView;
    LinearLayout saveLayout;
    ImageView clearButton;
    EditText qqEdit;
    AppContext appContext;
    private ImageView hintIcon;
    private String qq, userToken;
    /**
     * Shown first, then replaced by the prefilled length a few lines later in initData.
     */
    String defaultCount = "0";
    private final int minCount = 0;
    Boolean changed = false;
    final int resultCode = 3;
    private final String qqKey = "QQNum";
    Handler handler = new QQAlterHandler(this);

    private void initViews() {
        backButton = (TextView) findViewById(R.id.title_my_back);
        titleView = (TextView) findViewById(R.id.title_my_center);
        saveText = (TextView) findViewById(R.id.title_my_right);
        saveLayout = (LinearLayout) findViewById(R.id.title_right_layout);
        hintIcon = (ImageView) findViewById(R.id.title_right_img);
        clearButton = (ImageView) findViewById(R.id.input_clear_btn);
        qqEdit = (EditText) findViewById(R.id.qq_edit_text);
        countView = (TextView) findViewById(R.id.input_strlen);
    }

    private void initData() {
        appContext = (AppContext) getApplication();
        // The token comes from AppContext, not from an intent extra.
        userToken = appContext.getToken();
        titleView.setText(getResources().getString(R.string.user_info_QQ));
        clearButton.setVisibility(View.INVISIBLE);
        countView.setText(defaultCount);
        hintIcon.setVisibility(View.GONE);
        saveText.setTextColor(getResources().getColor(R.color.abc_text_done));
        saveText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(
                R.dimen.common_char_size_r));
        saveText.setText(getResources().getString(R.string.user_button_save));

        qq = getIntent().getStringExtra("qq");
        // The text is set before the watcher is added below, so prefilling does not trigger it.
        qqEdit.setText(CommonUtils.nullToEmpty(qq));
        // qq comes from the "qq" extra and may be null, so nullToEmpty guards both uses.
        countView.setText(CommonUtils.nullToEmpty(qq).length() + "");
        // 添加文本侦听
        qqEdit.addTextChangedListener(new QQAlterTextWatcher(this));
        qqEdit.requestFocus();

        backButton.setOnClickListener(UserQQAlterActivity.this);
        clearButton.setOnClickListener(UserQQAlterActivity.this);

        saveLayout.setOnClickListener(UserQQAlterActivity.this);
        // Save starts non-clickable, even when a value was prefilled.
        saveLayout.setClickable(false);

        // Visibility follows the trimmed text, so a value of only spaces keeps the clear button
        // hidden.
        if (TextUtils.isEmpty(qqEdit.getText().toString().trim())) {
            clearButton.setVisibility(View.INVISIBLE);
        } else {
            clearButton.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Does nothing, and shows no message, when the trimmed input is empty.
     */
    private void saveQq() {
        if (!TextUtils.isEmpty(qqEdit.getText().toString().trim())) {

            ParamNames params = new ParamNames();
            HashMap<String, String> maps = new HashMap<String, String>();

            maps.put(params.getPkey(), params.getAppKey());
            maps.put(params.getAction(), ApiActions.edit2Action);
            maps.put(params.getToken(), userToken);

            // Removes inner spaces too, so "123 456" is sent as "123456".
            String qq = qqEdit.getText().toString().trim().replaceAll(" ", "");
            maps.put(params.getQq(), qq);

            params.setParams(maps);

            new QQEditTask(UserQQAlterActivity.this).execute(params);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.input_clear_btn:
                // Clearing an already empty field is skipped, so the watcher does not fire for no
                // change.
                if (qqEdit.getText().length() > 0) {
                    qqEdit.setText("");
                }
                break;
            case R.id.title_right_layout:
                saveQq();
                break;
            case R.id.title_my_back:
                finish();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_alter_user_qq);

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
