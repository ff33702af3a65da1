package com.solnovo.app.ui;

public class LegalcounselingSelectOnlinelawyer extends BaseActivity {
}
