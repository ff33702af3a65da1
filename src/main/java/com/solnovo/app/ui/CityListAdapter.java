/*
 * Feeds an expandable list of provinces and their cities from the activity's provinceList and
 * cityList. Group i is provinceList entry i, and its children are the list at cityList index i, so
 * the two lists must stay the same length and in the same order. Each entry is a map whose
 * "CityName" value is shown as the row text.
 */
package com.solnovo.app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnovo.app.R;

import java.util.ArrayList;
import java.util.HashMap;

class CityListAdapter extends BaseExpandableListAdapter {
	private Context context;
	private LayoutInflater inflater;
	final UserAddressActivity activity;

	public CityListAdapter(UserAddressActivity useraddressactivity,Context context) {
		activity = useraddressactivity;
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	public Object getChild(int i, int j) {
		// Reads the activity's lists on each call, so changes to them show after
		// notifyDataSetChanged.
		return ((ArrayList) activity.cityList.get(i)).get(j);
	}

	public long getChildId(int i, int j) {
		// Child ids restart in each group: the second city of any province has id 1.
		return j;
	}

	public View getChildView(int i, int j, boolean flag, View view,
			ViewGroup viewgroup) {
		View view1 = view;
		if (view == null) {
			view1 = inflater.inflate(R.layout.listitem_city_info, null);
		}
		((TextView) view1.findViewById(R.id.city_content)).setTextSize(17F);
		HashMap hashmap = (HashMap) getChild(i, j);
		((TextView) view1.findViewById(R.id.city_content)).setText(hashmap.get("CityName").toString());
		ImageView imageview = (ImageView) view1.findViewById(R.id.iv_attach);
		imageview.setVisibility(View.GONE);
		// The hidden icon is tagged with the child map's string form.
		imageview.setTag(getChild(i, j).toString());

		return view1;
	}

	public int getChildrenCount(int i) {
		return ((ArrayList) activity.cityList.get(i)).size();
	}

	public Object getGroup(int i) {
		return activity.provinceList.get(i);
	}

	public int getGroupCount() {
		return activity.provinceList.size();
	}

	public long getGroupId(int i) {
		return i;
	}

	public View getGroupView(int i, boolean flag, View view, ViewGroup viewgroup) {
		AddressGroupHolder addressgroupholder;
		if (view == null) {
			addressgroupholder = new AddressGroupHolder(activity);
			View view1 = inflater.inflate(R.layout.listitem_group_city_info,
					null);
			addressgroupholder.nameView = (TextView) view1
					.findViewById(R.id.city_content);
			addressgroupholder.nameView.setTextSize(20F);
			// The holder rides on the row's tag, so the else branch gets it back for recycled
			// rows.
			view1.setTag(addressgroupholder);
			view = view1;
		} else {
			addressgroupholder = (AddressGroupHolder) view.getTag();
		}
		HashMap hashmap = (HashMap) getGroup(i);
		addressgroupholder.nameView.setText(hashmap.get("CityName").toString());
		return view;
	}

	public boolean hasStableIds() {
		return true;
	}

	public boolean isChildSelectable(int i, int j) {
		return true;
	}
}
