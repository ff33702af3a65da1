package com.solnovo.app.ui;

public class LegalcounselingPublishcounselingActivityPreview extends BaseActivity {
}
