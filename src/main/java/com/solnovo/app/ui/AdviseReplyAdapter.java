/*
 * Adapts a list of reply items into rows for the advise-reply activity's list view. getView
 * inflates a row only when no recycled view is passed in, caches its three text views in a holder
 * stored as the view's tag, and then fills title, class name and add date from the item at that
 * position.
 */
package com.solnovo.app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solnovo.app.R;
import com.solnovo.app.model.ReplyItem;

import java.util.ArrayList;
import java.util.List;

class AdviseReplyAdapter extends BaseAdapter{
	final MyAdviseReplyActivity activity;
	/**
	 * The constructor replaces this empty list with the caller's list reference, so the adapter
	 * reads the caller's list directly and sees its changes after notifyDataSetChanged.
	 */
	private List items = new ArrayList();
	
	public AdviseReplyAdapter(MyAdviseReplyActivity activity, List items){
		this.activity = activity;
		this.items = items;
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
	     // Row ids are simply the positions.
	     return position;
     }
     @Override
    public View getView(int position, View convertView, ViewGroup parent) {
     	
	    	AdviseReplyHolder holder;
			if (convertView == null) {
				convertView = LayoutInflater.from(this.activity).inflate(
						R.layout.my_advise_reply_item, null);
				holder = new AdviseReplyHolder(this);
				holder.titleView = (TextView) convertView
						.findViewById(R.id.advise_title);
				holder.contentView = (TextView) convertView
						.findViewById(R.id.advise_category_name);
				holder.dateView = (TextView) convertView.findViewById(R.id.advise_date);
				convertView.setTag(holder);
			
			} else {
				// A recycled row still carries the holder that was set as its tag when it was
				// first inflated.
				holder = (AdviseReplyHolder) convertView.getTag();
			}
			// The list must hold only ReplyItem objects, or this cast throws ClassCastException.
			final ReplyItem d = (ReplyItem) items.get(position);
			
			holder.titleView.setText(d.getTitle());
			holder.contentView.setText(d.getKClassName());
			holder.dateView.setText(d.getAddDate());
			return convertView;
    }

}
