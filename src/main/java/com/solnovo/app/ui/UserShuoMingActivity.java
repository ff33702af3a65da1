/*
 * Edits the user's introduction text, with a limit of 2000 characters. The current text comes from
 * the "jianjie" extra in server form, where &nbsp; and <br/> stand for spaces and newlines; it is
 * converted before display. ShuoMingCounterWatcher is attached after prefilling and handles later
 * edits. Save sends the trimmed text with edit2Action through ShuoMingSaveTask when the network is
 * available.
 */
package com.solnovo.app.ui;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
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

import java.util.HashMap;

// 更改说明activity
public class UserShuoMingActivity extends BaseActivity implements
        View.OnClickListener {
    AppContext appContext;

    private TextView backButton, titleView;
    TextView saveText;
    TextView countView;
    LinearLayout saveLayout;
    EditText introEdit;
    private ImageView hintIcon;
    // 更改标识
    private boolean isEdited = false;
    final int minLength = 0, resultCode = 9;
    Handler handler = new ShuoMingHandler(this);
    private String intro;

    private void initViews() {
        backButton = (TextView) findViewById(R.id.title_my_back);
        titleView = (TextView) findViewById(R.id.title_my_center);
        saveText = (TextView) findViewById(R.id.title_my_right);
        countView = (TextView) findViewById(R.id.input_strlen);
        hintIcon = (ImageView) findViewById(R.id.title_right_img);
        saveLayout = (LinearLayout) findViewById(R.id.title_right_layout);
        introEdit = (EditText) findViewById(R.id.intro_edit_text);
    }

    private void initData() {
        appContext = (AppContext) getApplication();
        // Only whether a token exists is logged, not its value.
        Log.i("ZPH", "token: " + (appContext.getToken() != null ? "***" : "null"));
        titleView.setText(getResources().getString(R.string.user_info_intro));
        hintIcon.setVisibility(View.GONE);

        saveText.setText(getResources().getString(R.string.user_button_save));
        saveText.setTextColor(getResources().getColor(R.color.abc_text_done));
        saveText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(
                R.dimen.common_char_size_r));
        // May be null when the caller passed no extra; the branch below treats null and "" alike.
        intro = getIntent().getStringExtra("jianjie");

        if (intro != null && !intro.equals("")) {
            // The counter shows characters remaining out of 2000. For example, a 150-character
            // intro shows 1850. The count uses the raw server text, before &nbsp; and <br/> are
            // converted.
            countView.setText((2000 - intro.length()) + "");
            // Each &nbsp; becomes a space and each <br/> becomes a newline. For example, "a<br/>b"
            // shows as two lines.
            introEdit.setText(intro.replaceAll("&nbsp;", " ").replaceAll(
                    "<br/>",
                    "\n"));
        } else {
            // With no intro the whole allowance of 2000 remains.
            countView.setText(2000 + "");
            introEdit.setText("");
        }

        // 添加文本侦听
        introEdit.addTextChangedListener(new ShuoMingCounterWatcher(this));
        introEdit.requestFocus();

        backButton.setOnClickListener(UserShuoMingActivity.this);
        saveLayout.setOnClickListener(UserShuoMingActivity.this);
        // Save starts non-clickable.
        saveLayout.setClickable(false);

    }

    /**
     * Text that is empty after trimming is not sent. The token is read fresh from appContext here,
     * and the typed newlines are sent as they are, with no conversion back to <br/>.
     */
    private void saveIntro() {
        if (!TextUtils.isEmpty(introEdit.getText().toString().trim())) {
            ParamNames params = new ParamNames();
            HashMap<String, String> maps = new HashMap<String, String>();

            maps.put(params.getToken(), appContext.getToken());
            maps.put(params.getPkey(), params.getAppKey());
            maps.put(params.getAction(), ApiActions.edit2Action);

            // This local shadows the intro field, which still holds the original server text.
            String intro = introEdit.getText().toString().trim();
            Log.v("doTaskAlter", intro + "");
            maps.put(params.getShuoMing(), intro);

            params.setParams(maps);
            if (!appContext.isNetworkAvailable()) {
                // When offline, only a toast is shown and no save task starts.
                showToast(getResources().getString(
                        R.string.user_info_alter_error_no_network));
            } else {
                new ShuoMingSaveTask(this).execute(params);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_right_layout:
                saveIntro();
                break;

            case R.id.title_my_back:
                finish();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_alter_user_shuoming);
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
