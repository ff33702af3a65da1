package com.solnovo.app.ui;

public class GuideActivity extends BaseActivity {
}
