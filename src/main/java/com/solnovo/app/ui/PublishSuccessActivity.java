package com.solnovo.app.ui;

public class PublishSuccessActivity extends BaseActivity {
}
