package com.solnovo.app.ui;

public class LegalcounselingPublishcounselingActivity extends BaseActivity {
}
