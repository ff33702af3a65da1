package com.solnovo.app.consult;

public class LawyerMapFragment extends StatusViewFragment {
}
