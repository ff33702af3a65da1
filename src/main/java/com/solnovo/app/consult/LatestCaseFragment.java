package com.solnovo.app.consult;

public class LatestCaseFragment extends StatusViewFragment {
}
