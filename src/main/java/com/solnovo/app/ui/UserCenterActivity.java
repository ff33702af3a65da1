package com.solnovo.app.ui;

public class UserCenterActivity extends BaseActivity {
}
