package com.solnovo.app.ui;

public class LegalCounselingMoreCounselingActivity extends BaseActivity {
}
