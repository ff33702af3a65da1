package com.solnovo.app.ui;

public class LawUtils extends BaseActivity {
}
