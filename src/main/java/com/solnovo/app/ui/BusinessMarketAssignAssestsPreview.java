package com.solnovo.app.ui;

public class BusinessMarketAssignAssestsPreview extends BaseActivity {
}
