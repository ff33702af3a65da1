/*
 * Adapter for a list of NewsItem rows that also owns a popup window, built once from its own
 * layout in the constructor. showAt places the popup at given coordinates and then wires its
 * close, call and feedback views to listeners holding this adapter; the close listener dismisses
 * the package-visible popupWindow field. getView inflates or reuses an article row, loads its
 * picture and hides the image when there is no picture path.
 */
package com.solnovo.app.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.solnovo.app.R;
import com.solnovo.app.model.NewsItem;

import java.util.List;

/**
 * 更多
 * 
 */
@SuppressWarnings("deprecation")
public class PopupListAdapter extends AbstractListAdapter {

	private List items;
	private LayoutInflater inflater;
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;

	PopupWindow popupWindow;

	public PopupListAdapter(Context context, List objects,
			ImageLoader loader, DisplayImageOptions options) {
		inflater = LayoutInflater.from(context);
		this.items = objects;
		imageLoader = loader;
		displayOptions = options;
		initView();
	}

	private ImageView closeButton;
	private LinearLayout callLayout;
	private LinearLayout messageLayout;

	private void initView() {

		View view = inflater.inflate(R.layout.popup_list, null);
		popupWindow = new PopupWindow(view, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		// A transparent background gives the popup a background drawable without drawing anything
		// behind its layout.
		popupWindow.setBackgroundDrawable(new ColorDrawable(
				android.graphics.Color.TRANSPARENT));
		popupWindow.setAnimationStyle(R.style.popupWindowAnimation);
		closeButton = (ImageView) view.findViewById(R.id.exit_botton);
		callLayout = (LinearLayout) view.findViewById(R.id.call_us);
		messageLayout = (LinearLayout) view.findViewById(R.id.feed_back);
	}

	final void showAt(View parent, int x, int y) {
		popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, x, y);
		// Focus and outside touch are set after the popup is already showing, so update() is
		// needed to apply them to the open window.
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.update();
		// Listeners are created anew on every showAt call and replace any set before.
		closeButton.setOnClickListener(new PopupDismissListener(this));
		callLayout.setOnClickListener(new DismissClickListener(this));
		messageLayout.setOnClickListener(new DismissClickHandler(this));
	}

	@Override
	public int getCount() {
		return items.size();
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

		ImageItemHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.article_list_item, null);
			holder = new ImageItemHolder();
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.news_image);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.news_title);
			holder.subtitleView = (TextView) convertView
					.findViewById(R.id.news_date);
			holder.container = (LinearLayout) convertView
					.findViewById(R.id.news_item);
			// The listener is attached only when a row is inflated and holds the adapter, not the
			// position, so a recycled row keeps the same listener.
			holder.container.setOnClickListener(new LocationClickListener(this));
			convertView.setTag(holder);
		} else {
			holder = (ImageItemHolder) convertView.getTag();
		}

		NewsItem news = (NewsItem) items.get(position);
		imageLoader.displayImage(news.getPicPath(), holder.imageView,
				displayOptions);
		// The picture is hidden when its path is null, empty or the literal "no"; a path of "no"
		// still goes to the image loader above, but the view ends up GONE.
		if (news.getPicPath() == null
				|| news.getPicPath().equals("no")
				|| news.getPicPath().equals("")
				|| news.getPicPath().length() == 0) {
			holder.imageView.setVisibility(View.GONE);
		} else {
			holder.imageView.setVisibility(View.VISIBLE);
		}

		holder.titleView.setText(news.getTitle().toString().trim());
		holder.subtitleView.setText(news.getAddDate().toString().trim());

		return convertView;
	}

}
