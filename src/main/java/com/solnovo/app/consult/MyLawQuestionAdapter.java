/*
 * Binds ReplyItem entries to item_category rows for MyLawQuestionFragment, showing title, class
 * name and date. Each row's views are looked up once and cached in a MyLawQuestionViewHolder set
 * as the view's tag. They are reused when the list passes back a convertView.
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

/**
 * 咨询问答列表adapter
 */

class MyLawQuestionAdapter extends BaseAdapter {
	final MyLawQuestionFragment fragment;
	private List items = new ArrayList<>();

	/**
	 * The list is held by reference, so changes the fragment makes to it appear after
	 * notifyDataSetChanged.
	 */
	public MyLawQuestionAdapter(MyLawQuestionFragment fragment,List items) {
		this.fragment = fragment;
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
		// Ids are the positions, so they change when rows are inserted or removed above.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		MyLawQuestionViewHolder viewHolder;
		if(convertView==null){
			view=LayoutInflater.from(fragment.getActivity()).inflate(R.layout.item_category, null);
			viewHolder=new MyLawQuestionViewHolder(this);
			viewHolder.titleView=(TextView)view.findViewById(R.id.textView_title);
			viewHolder.contentView=(TextView)view.findViewById(R.id.des);
			viewHolder.timeView=(TextView)view.findViewById(R.id.date);
			view.setTag(viewHolder);
		}else{
			view=convertView;
			viewHolder=(MyLawQuestionViewHolder)view.getTag();
		}
		
		// Elements must be ReplyItem or the cast throws.
		ReplyItem item=(ReplyItem)items.get(position);
		viewHolder.titleView.setText(item.getTitle());
		viewHolder.contentView.setText(item.getKClassName());
		viewHolder.timeView.setText(item.getAddDate());
		return view;
	}
	
}
