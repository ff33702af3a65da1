/*
 * Shows one row per SparseArray entry, where each entry is an ArrayList whose element 2 is the
 * title String. A row's checkbox is ticked when checkedItems contains that entry. The checked list
 * is only read here, so its owner must update it and refresh the adapter.
 */
package com.solnovo.app.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.solnovo.app.R;
import com.solnovo.app.util.CommonUtils;

import java.util.ArrayList;

/**
 * 可选带复选框的Adapter
 */
public class CheckableListAdapter extends BaseAdapter {
    /**
     * List positions are passed to SparseArray.get as keys, so entries must be keyed 0 to
     * size()-1. A missing key yields null, and getView then throws.
     */
    private SparseArray data;
    private ArrayList checkedItems;
    private Context context;

    public CheckableListAdapter(SparseArray data, ArrayList checkedItems,
                                Context context) {
        this.data = data;
        this.checkedItems = checkedItems;
        this.context = context;
    }

    public int getCount() {
        // A null array gives an empty list instead of a crash.
        return data == null ? 0 : data.size();
    }

    public Object getItem(int position) {
        return data.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        CheckableItemHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.simple_checkable_list_item, null);
            holder = new CheckableItemHolder();
            convertView.setTag(holder);
        } else {
            holder = (CheckableItemHolder) convertView.getTag();
        }
        // These views are looked up on every bind, even for a recycled row whose holder already
        // had them.
        holder.titleView = (TextView) convertView
                .findViewById(R.id.checkable_item_title);
        holder.checkBox = (CheckBox) convertView
                .findViewById(R.id.checkable_item_checkbox);
        holder.titleView.setText(CommonUtils.nullToEmpty((String) ((ArrayList) data
                .get(position)).get(2)));
        // ArrayList.equals compares elements, so an equal but distinct list also counts as
        // checked.
        if (checkedItems.contains(data.get(position))) {
            // Both branches set the state because a recycled row may still show the previous
            // entry's tick.
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }
        return convertView;
    }

}
