package com.solnovo.app.ui;

public class LegalcounselingDetailActivity extends BaseActivity {
}
