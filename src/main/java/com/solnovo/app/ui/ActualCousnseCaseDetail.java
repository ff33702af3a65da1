package com.solnovo.app.ui;

public class ActualCousnseCaseDetail extends BaseActivity {
}
