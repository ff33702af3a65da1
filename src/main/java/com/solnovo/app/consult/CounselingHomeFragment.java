/*
 * Shows the legal-counseling tab with three entries and opens the matching activity for each tap.
 * The inflated view is built once and reused whenever the tab's view is recreated.
 */
package com.solnovo.app.consult;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solnovo.app.R;
import com.solnovo.app.ui.LegalCounselingMoreCounselingActivity;
import com.solnovo.app.ui.LegalcounselingPublishcounselingActivity;
import com.solnovo.app.ui.LegalcounselingSelectOnlinelawyer;

/**
 * 法律咨询(第二个标签): 发布咨询, 一对一咨询, 更多咨询
 */
public class CounselingHomeFragment extends Fragment implements View.OnClickListener {

	private View rootView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// 标签切换时会重建视图, 保留同一个根视图
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_counseling_home, null);
			rootView.findViewById(R.id.counseling_publish).setOnClickListener(this);
			rootView.findViewById(R.id.counseling_oneonone).setOnClickListener(this);
			rootView.findViewById(R.id.counseling_more).setOnClickListener(this);
		}
		// The kept view may still be attached to the container of an earlier onCreateView; a view
		// can have only one parent, so it is detached before being returned.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		return rootView;
	}

	@Override
	public void onClick(View v) {
		Class target;
		switch (v.getId()) {
		case R.id.counseling_publish:
			target = LegalcounselingPublishcounselingActivity.class;
			break;
		case R.id.counseling_oneonone:
			target = LegalcounselingSelectOnlinelawyer.class;
			break;
		// Any id other than the first two, including counseling_more, opens the more-counseling
		// list.
		default:
			target = LegalCounselingMoreCounselingActivity.class;
		}
		startActivity(new Intent(getActivity(), target));
	}
}
