package com.solnovo.app.ui;

public class LawUtilsDetailActivity extends BaseActivity {
}
