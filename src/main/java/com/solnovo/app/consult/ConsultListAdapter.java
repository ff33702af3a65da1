/*
 * List adapter for consult questions with a selection mode that shows a checkbox on each row. Row
 * count and row data come from the fragment's cachedItems. Per-position checked state and checkbox
 * visibility live in two maps keyed by position, and selectedIds gathers the ids of checked rows
 * as rows are drawn. DeleteQuestionTask, ClearListReceiver and CheckBoxClickListener read and
 * reset these maps directly.
 */
package com.solnovo.app.consult;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.solnovo.app.R;
import com.solnovo.app.model.ReplyItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

class ConsultListAdapter extends BaseAdapter {

    final ConsultListFragment fragment;

    private List items = new ArrayList();
	/**
	 * Maps a position (Integer) to a Boolean. getView unboxes the entry, so every shown position
	 * needs one.
	 */
	Map checkedStates;
	/**
	 * Maps a position to a View visibility constant, which starts as GONE.
	 */
	Map checkBoxVisibility;
	HashSet selectedIds;

    public ConsultListAdapter(ConsultListFragment fragment, List items) {
        this.fragment = fragment;
        this.items = items;
		checkedStates = new HashMap();
		checkBoxVisibility = new HashMap();
		selectedIds = new HashSet();
		// Both maps are filled only for the list given here, while getView reads them for every
		// position up to the size of cachedItems.
		for (int i = 0; i < items.size(); i++) {
			checkedStates.put(i, false);
			checkBoxVisibility.put(i, View.GONE);
		}
	}

	@Override
	public int getCount() {
		return fragment.cachedItems.size();
	}

	@Override
	public Object getItem(int position) {
		return fragment.cachedItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Rows are recycled: a view is inflated only when none is passed in, and its child views
        // are cached in a ViewHolder set as the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(fragment.getActivity().getBaseContext()).inflate(R.layout.list_item_question, null);

            holder = new ViewHolder(this.fragment);
            holder.titleView = (TextView) convertView.findViewById(R.id.msgContentTV);
            holder.classView = (TextView) convertView.findViewById(R.id.msgContactTV);
            holder.timeView = (TextView) convertView.findViewById(R.id.msgDatetimeTV);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.select);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ReplyItem replyItem = (ReplyItem) fragment.cachedItems.get(position);
        Log.i("ZPH", "-->" + position);
        holder.titleView.setText(replyItem.getTitle());
        holder.classView.setText(replyItem.getKClassName());
        holder.timeView.setText(replyItem.getAddDate());
        holder.checkBox.setChecked((Boolean) checkedStates.get(position));
        holder.checkBox.setVisibility((Integer) checkBoxVisibility.get(position));
        if (fragment.selectMode) {
            // A new click listener is set each time a row is bound in selection mode, so it always
            // carries the row's current position.
            holder.checkBox.setOnClickListener(new CheckBoxClickListener(this, holder, position));
            // selectedIds follows the checked map only for rows drawn while in selection mode. The
            // ids are read from the list passed to the constructor, not from cachedItems.
            if ((Boolean) checkedStates.get(position)) {
                Log.i("ZPH", "id is" + ((ReplyItem) items.get(position)).getId());
                holder.checkBox.setChecked(true);
                Log.i("ZPH", " Checked is" + ((ReplyItem) items.get(position)).getId());
                selectedIds.add((((ReplyItem) items.get(position)).getId()));
            } else {
                holder.checkBox.setChecked(false);
                Log.i("ZPH", " UnChecked is" + ((ReplyItem) items.get(position)).getId());
                selectedIds.remove(((ReplyItem) items.get(position)).getId());
            }
        }
        return convertView;
    }

}
