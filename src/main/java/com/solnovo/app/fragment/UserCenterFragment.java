package com.solnovo.app.fragment;

public class UserCenterFragment extends android.support.v4.app.Fragment {
}
