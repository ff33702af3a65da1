package com.solnovo.app.ui;

public class ForgetPwdStep1Activity extends BaseActivity {
}
