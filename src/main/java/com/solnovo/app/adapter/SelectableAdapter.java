/*
 * Shows one text row per SparseArray entry, using the entry's element 2 as the text. A single
 * selected row is painted in a highlight color and every other row in the normal color.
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

public class SelectableAdapter extends BaseAdapter {
    private Context context;
    private SparseArray data;
    private int normalColor;
    private int selectedColor;
    /**
     * -1 selects nothing, so every row starts in normalColor.
     */
    private int selectedPosition = -1;

    public SelectableAdapter(SparseArray data, Context context,
                             int normalColor, int selectedColor) {
        this.data = data;
        this.context = context;
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
    }

    /**
     * Only stores the index; the caller must call notifyDataSetChanged for visible rows to
     * repaint.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public int getCount() {
        return data == null ? 0 : data.size();
    }

    public Object getItem(int position) {
        // Positions are used as SparseArray keys, so entries must be keyed 0 to size()-1.
        return data.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        SingleTextHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.simple_single_text_list_item, null);
            holder = new SingleTextHolder();
            holder.textView = (TextView) convertView.findViewById(R.id.text1);
            convertView.setTag(holder);
        } else {
            holder = (SingleTextHolder) convertView.getTag();
        }

        // Both colors are set because a recycled row may carry the last row's color. With
        // selectedPosition 2, row 2 gets selectedColor and rows 0, 1 and 3 get normalColor.
        if (position == selectedPosition) {
            convertView.setBackgroundColor(selectedColor);
        } else {
            convertView.setBackgroundColor(normalColor);
        }

        // Each entry must be an ArrayList with a String at index 2.
        holder.textView.setText(CommonUtils.nullToEmpty((String) ((ArrayList) data
                .get(position)).get(2)));
        return convertView;
    }
}
