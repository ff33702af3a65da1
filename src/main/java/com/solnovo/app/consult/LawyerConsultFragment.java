package com.solnovo.app.consult;

public class LawyerConsultFragment extends android.support.v4.app.Fragment {
}
