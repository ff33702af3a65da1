package com.solnovo.app.ui;

public class SettingActivity extends BaseActivity {
}
