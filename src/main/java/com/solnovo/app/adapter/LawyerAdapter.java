/*
 * List adapter showing one row per ArticleInfo element. getView fills a row and tags its call icon
 * with a phone number; a tap reaches callLawyer through CallClickListener, which stores a
 * confirmation dialog in the dialog field for CancelDialogListener and ConfirmCallListener to
 * dismiss. The context field is package-visible so those listeners can show toasts and start the
 * call.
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
import com.solnovo.app.model.ArticleInfo;
import com.solnovo.app.widget.ConfirmDialog;

import java.util.ArrayList;

/**
 * 律师列表
 * 
 */
public class LawyerAdapter extends AbstractListAdapter {

	private ArrayList lawyers;
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;

	Context context;

	public LawyerAdapter(Context context, ArrayList items, ImageLoader loader,
			DisplayImageOptions options) {
		this.context = context;
		this.lawyers = items;
		this.imageLoader = loader;
		this.displayOptions = options;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list view shows no rows.
		return lawyers == null ? 0 : lawyers.size();
	}

	@Override
	public Object getItem(int position) {
		return lawyers.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		LawyerViewHolder holder = null;
		// Only a newly inflated row looks up its child views; a recycled row reuses the holder
		// kept in its tag.
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(R.layout.item_city_lawyer, null);
			holder = new LawyerViewHolder();
			holder.nameView = (TextView) convertView
					.findViewById(R.id.lawyer_photo_name);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.lawyer_title);
			holder.areaView = (TextView) convertView
					.findViewById(R.id.lawyer_address);
			holder.detailView = (TextView) convertView
					.findViewById(R.id.lawyer_detail);
			holder.photoView = (ImageView) convertView
					.findViewById(R.id.lawyer_photo_url);
			holder.callButton = (ImageView) convertView.findViewById(R.id.phone_icon);
			convertView.setTag(holder);
		} else {
			holder = (LawyerViewHolder) convertView.getTag();
		}
		ArticleInfo lawyer = (ArticleInfo) lawyers.get(position);
		// The value from getDate is used as the photo's image source; the other fields fill the
		// name, area and detail texts.
		imageLoader.displayImage(lawyer.getDate(), holder.photoView,
				displayOptions);
		holder.nameView.setText(lawyer.getTitle());
		holder.areaView.setText(lawyer.getCategory());
		holder.detailView.setText(lawyer.getLink());
		// The phone number rides in the icon's tag so one listener class serves every row; a new
		// listener is set on each bind.
		holder.callButton.setTag(lawyer.getAuthor());
		holder.callButton.setOnClickListener(new CallClickListener(this));

		return convertView;
	}

	/**
	 * 致电律师
	 */
	ConfirmDialog dialog = null;

	/**
	 * Each call replaces the dialog field, so the dismiss listeners act on the most recent dialog.
	 */
	final void callLawyer(final String phone) {
		dialog = ConfirmDialog.create(context, "提示", "确定要咨询该律师热线吗?",
				"取消", new CancelDialogListener(this), "咨询",
				new ConfirmCallListener(this, phone));
		dialog.show();
	}
}
