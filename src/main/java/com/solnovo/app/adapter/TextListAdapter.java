/*
 * Plain text list over a SparseArray whose entries are ArrayLists holding the display String at
 * index 2.
 */
package com.solnovo.app.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solnovo.app.R;
import com.solnovo.app.util.CommonUtils;

import java.util.ArrayList;

public class TextListAdapter extends BaseAdapter {
    private Context context;
    private SparseArray data;

    public TextListAdapter(SparseArray data, Context context) {
        this.data = data;
        this.context = context;
    }

    public int getCount() {
        // A null array gives zero rows.
        return data == null ? 0 : data.size();
    }

    public Object getItem(int position) {
        // Positions are used as SparseArray keys, so entries must be keyed 0 to size()-1; a gap
        // yields null.
        return data.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        TextOnlyHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.simple_single_text_list_item, null);
            holder = new TextOnlyHolder();
            convertView.setTag(holder);
        } else {
            holder = (TextOnlyHolder) convertView.getTag();
        }
        // The text view is looked up on every bind, even when the row is recycled.
        holder.textView = (TextView) convertView.findViewById(R.id.text1);
        // The cast throws if index 2 is not a String, and an entry with fewer than three elements
        // throws too.
        holder.textView.setText(CommonUtils.nullToEmpty((String) ((ArrayList) data
                .get(position)).get(2)));
        return convertView;
    }
}
