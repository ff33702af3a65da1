/*
 * Adapts reply items into rows with a selection checkbox for the advise-reply activity. Check
 * state and checkbox visibility are kept per row position in two maps, which the constructor fills
 * with unchecked and GONE for every item. Binding a row copies both values onto its checkbox.
 * While the activity is editing, binding also adds the item's id to checkedIds or removes it, to
 * match the stored check state.
 */
package com.solnovo.app.ui;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.solnovo.app.R;
import com.solnovo.app.model.ReplyItem;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

class AdviseReplyCheckAdapter extends BaseAdapter{
	final MyAdviseReplyActivity activity;
	
	/**
	 * Ids of items whose rows were bound as checked in edit mode. Because it is a set, binding the
	 * same row repeatedly keeps a single copy of its id.
	 */
	HashSet checkedIds;
	
	List items ;
	/**
	 * Both maps are keyed by the Integer row position. The unboxing casts in getView need an entry
	 * for every position they bind, and a position with no entry yields null.
	 */
	Map checkedStates ;
	Map checkVisibilities ;

	public AdviseReplyCheckAdapter(MyAdviseReplyActivity activity, List items){
		this.activity = activity;
		this.items = items;
		checkedStates = new HashMap();
		checkVisibilities = new HashMap();
		checkedIds = new HashSet();
		//initialize the checkboxes' state and visibility;
		for(int i = 0; i < items.size(); i++){
		   // The int key autoboxes to Integer, the same type the autoboxed position becomes in the
		   // lookups in getView.
		   checkedStates.put(i, false);
		   checkVisibilities.put(i , View.GONE);
		}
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
    public View getView(final int position, View convertView, ViewGroup parent) {

    	final CheckAdviseReplyHolder holder;
		if (convertView == null) {
			holder = new CheckAdviseReplyHolder(this);
			convertView = LayoutInflater.from(this.activity).inflate(
					R.layout.my_business_market_item, null);
			
			holder.titleView = (TextView) convertView.findViewById(R.id.advise_title);
			holder.countView = (TextView) convertView.findViewById(R.id.advise_category_name);
			holder.dateView = (TextView) convertView.findViewById(R.id.advise_date);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.chk_select);
			convertView.setTag(holder);
		} else {
			holder = (CheckAdviseReplyHolder) convertView.getTag();
		}

		final ReplyItem d = (ReplyItem) items.get(position);
		holder.titleView.setText(d.getTitle().toString());
		// The count text is the reply count followed by a fixed suffix string.
		holder.countView.setText(d.getReplyCount()+"回复");
		holder.dateView.setText(d.getAddDate().toString());
		Log.i("ZPH", checkedStates.get(position)+ "----->" + position);
		// The stored state is applied every time, so a recycled view does not keep the checkbox
		// state of the row it showed before.
		holder.checkBox.setChecked((Boolean) checkedStates.get(position));

	   // The stored value is one of the View visibility constants, GONE unless it has been
	   // changed.
	   holder.checkBox.setVisibility((Integer)checkVisibilities.get(position) );
	   // checkedIds is synced with the checked map only while the activity is in edit mode and only
	   // for rows being bound.
	   if(activity.isEditing){
		   if((Boolean) checkedStates.get(position)){
				Log.i("ZPH",((ReplyItem)items.get(position)).getId());
				checkedIds.add(((ReplyItem)items.get(position)).getId());
			}else{
				// Removing an id that is not in the set does nothing, so an unchecked row that was
				// never checked has no effect.
				checkedIds.remove(((ReplyItem)items.get(position)).getId());
			}
	   }
	   
		return convertView;
	}

}
