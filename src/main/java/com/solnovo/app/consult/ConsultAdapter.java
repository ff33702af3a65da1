/*
 * Feeds ReplyItem rows to LawQuestionFragment's list and fills each row's title, business type and
 * date. It keeps the list object the fragment passes in, so items the fragment adds or clears show
 * up after notifyDataSetChanged.
 */
package com.solnovo.app.consult;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solnovo.app.R;
import com.solnovo.app.model.ReplyItem;

import java.util.ArrayList;
import java.util.List;

class ConsultAdapter extends BaseAdapter {
	 final LawQuestionFragment fragment;
	private List items = new ArrayList();

	public ConsultAdapter(LawQuestionFragment fragment,List items) {
		this.fragment=fragment;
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
	public long getItemId(int id) {
		return id;
	}

	@Override
	public View getView(int pos, View convertView, ViewGroup arg2) {
		ConsultViewHolder holder = null;
		// A new row is inflated only when no recycled view is given. Its three text views go into
		// a holder stored as the view's tag, and later calls read the holder back instead of
		// searching the layout again.
		if (convertView == null) {
			convertView = LayoutInflater.from(fragment.getActivity())
					.inflate(R.layout.consulting_list_item, null);
			holder = new ConsultViewHolder(this);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.consulting_title);
			holder.classView = (TextView) convertView
					.findViewById(R.id.consulting_business_type);
			holder.dateView = (TextView) convertView
					.findViewById(R.id.consulting_date_status);
			convertView.setTag(holder);
		} else {
			holder = (ConsultViewHolder) convertView.getTag();
		}
		
		// Every element must be a ReplyItem, or this cast throws ClassCastException.
		ReplyItem item=(ReplyItem) items.get(pos);
		holder.titleView.setText(item.getTitle());
		holder.classView.setText(item.getKClassName());
		holder.dateView.setText(item.getAddDate());
		return convertView;
	}

}
