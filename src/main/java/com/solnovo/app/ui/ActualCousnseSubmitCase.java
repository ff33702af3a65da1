package com.solnovo.app.ui;

public class ActualCousnseSubmitCase extends BaseActivity {
}
