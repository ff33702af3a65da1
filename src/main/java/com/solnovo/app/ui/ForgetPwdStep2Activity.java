package com.solnovo.app.ui;

public class ForgetPwdStep2Activity extends BaseActivity {
}
