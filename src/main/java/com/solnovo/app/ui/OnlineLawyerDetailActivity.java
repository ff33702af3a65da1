package com.solnovo.app.ui;

public class OnlineLawyerDetailActivity extends BaseActivity {
}
