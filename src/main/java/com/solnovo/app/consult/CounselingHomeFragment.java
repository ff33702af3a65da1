package com.solnovo.app.consult;

public class CounselingHomeFragment extends android.support.v4.app.Fragment {
}
