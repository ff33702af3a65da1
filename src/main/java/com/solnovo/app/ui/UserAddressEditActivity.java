package com.solnovo.app.ui;

public class UserAddressEditActivity extends BaseActivity {
}
