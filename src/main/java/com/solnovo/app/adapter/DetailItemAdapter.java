/*
 * Binds UserProfile objects to item_user_list rows. The six child views are cached in a
 * DetailItemHolder tag, and avatar loading goes to the shared ImageLoader.
 */
package com.solnovo.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.solnovo.app.R;
import com.solnovo.app.model.UserProfile;

import java.util.ArrayList;

public class DetailItemAdapter extends AbstractListAdapter {
	private Context context;
	private ArrayList items;
	
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	
	/**
	 * One display options object applies to every row's avatar.
	 */
	public DetailItemAdapter(Context context, ArrayList items, ImageLoader imageLoader, DisplayImageOptions displayOptions) {
		this.context = context;
		this.items = items;
		this.imageLoader = imageLoader;
		this.displayOptions = displayOptions;
	}

	@Override
	public int getCount() {
		// A null list gives zero rows.
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DetailItemHolder holder;
		// A null convertView means a new row is needed; otherwise its tag is the holder set when
		// it was built.
		if (convertView == null) {
			holder = new DetailItemHolder();
			// No parent is passed, so the layout params on the row's XML root are not applied.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_user_list, null);
			holder.titleView = (TextView)convertView.findViewById(R.id.user_item_name);
			holder.subtitleView = (TextView)convertView.findViewById(R.id.user_item_phone);
			holder.companyView = (TextView)convertView.findViewById(R.id.user_item_company);
			holder.cityView = (TextView)convertView.findViewById(R.id.user_item_city);
			holder.addressView = (TextView)convertView.findViewById(R.id.user_item_address);
			holder.imageView = (ImageView)convertView.findViewById(R.id.user_item_avatar);
			convertView.setTag(holder);
		} else {
			holder = (DetailItemHolder) convertView.getTag();
		}
		
		// Each element must be a UserProfile, otherwise the cast throws.
		UserProfile user = (UserProfile) items.get(position);
		holder.titleView.setText(user.getName());
		holder.companyView.setText(user.getCompany());
		holder.cityView.setText(user.getCity());
		holder.addressView.setText(user.getAddress());
		// The subtitle view shows the nickname.
		holder.subtitleView.setText(user.getNickname());
		
		// getPosition supplies the avatar image URI, loaded asynchronously into this row's
		// ImageView.
		imageLoader.displayImage(user.getPosition(), holder.imageView, displayOptions);
		
		return convertView;
	}

}
