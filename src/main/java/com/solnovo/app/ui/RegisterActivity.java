package com.solnovo.app.ui;

public class RegisterActivity extends BaseActivity {
}
