package com.solnovo.app.ui;

public class UserAddressActivity extends BaseActivity {
}
