/*
 * Binds ArticleInfo objects to item_case rows. Child views are cached in an ImageListHolder tag so
 * recycled rows skip the lookups, and each row's logo loads through the shared ImageLoader.
 */
package com.solnovo.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.solnovo.app.R;
import com.solnovo.app.model.ArticleInfo;

import java.util.ArrayList;

public class ImageListAdapter extends BaseAdapter {
	private Context context;
	private ArrayList items;
	
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	
	public ImageListAdapter(Context context, ArrayList items, ImageLoader imageLoader, DisplayImageOptions displayOptions) {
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
		ImageListHolder holder;
		if (convertView == null) {
			holder = new ImageListHolder();
			// No parent is passed to inflate, so the layout params on the row's XML root are not
			// applied.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_case, null);
			holder.imageView = (ImageView)convertView.findViewById(R.id.case_item_logo);
			holder.titleView = (TextView)convertView.findViewById(R.id.case_item_title);
			holder.dateView = (TextView)convertView.findViewById(R.id.case_item_date);
			holder.sourceView = (TextView)convertView.findViewById(R.id.case_item_source);
			holder.replyView = (TextView)convertView.findViewById(R.id.case_item_reply);
			convertView.setTag(holder);
		} else {
			holder = (ImageListHolder) convertView.getTag();
		}
		
		// Each element must be an ArticleInfo, otherwise the cast throws.
		ArticleInfo case_obj = (ArticleInfo) items.get(position);
		holder.titleView.setText(case_obj.getTitle());
		// The source view shows the category, and the reply view below shows the link.
		holder.sourceView.setText(case_obj.getCategory());
		holder.replyView.setText(case_obj.getLink());
		
		// getDate supplies the logo image URI, loaded asynchronously with the shared display
		// options.
		imageLoader.displayImage(case_obj.getDate(), holder.imageView, displayOptions);
		
		return convertView;
	}

}
