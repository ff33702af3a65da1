/*
 * Hosts the find-lawyer tab: a title, search and best-lawyer buttons, and a child
 * LawyerMapFragment in the content container. The views and the child are set up once, and later
 * calls return the same root view.
 */
package com.solnovo.app.consult;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solnovo.app.R;
import com.solnovo.app.ui.MyhomePageBestLawyerActivity;
import com.solnovo.app.ui.MyhomePageSearchActivity;

/**
 * 找律师(第一个tab): 搜索和优秀律师的入口, 下面是在线律师(LawyerMapFragment)
 */
public class LawyerConsultFragment extends Fragment implements View.OnClickListener {

	private View rootView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_lawyer_consult, null);
			((TextView) rootView.findViewById(R.id.lawyer_consult_title)).setText(getResources().getStringArray(
					R.array.main_tabnames)[0]);
			rootView.findViewById(R.id.lawyer_consult_search).setOnClickListener(this);
			rootView.findViewById(R.id.lawyer_consult_best).setOnClickListener(this);
			// Adds the child only when the container holds none, so a child already restored by
			// the child FragmentManager is not added twice.
			if (getChildFragmentManager().findFragmentById(R.id.lawyer_consult_content) == null) {
				getChildFragmentManager().beginTransaction().add(R.id.lawyer_consult_content, new LawyerMapFragment())
						.commit();
			}
		}
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		return rootView;
	}

	@Override
	public void onClick(View view) {
		// Any id other than the search button, which here means the best-lawyer entry, opens the
		// best-lawyer screen.
		startActivity(new Intent(getActivity(), view.getId() == R.id.lawyer_consult_search ? MyhomePageSearchActivity.class
				: MyhomePageBestLawyerActivity.class));
	}
}
