/*
 * Binds BadCaseDetail objects to item_lawfirm_viewcount_list rows showing title, date and a
 * labelled view count. Recycled rows are reused through a ViewCountHolder tag.
 */
package com.solnovo.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solnovo.app.R;
import com.solnovo.app.model.BadCaseDetail;

import java.util.ArrayList;
import java.util.List;

public class ViewCountAdapter extends AbstractListAdapter {
    private LayoutInflater inflater;
    private List items = new ArrayList();
    Context context;

    public ViewCountAdapter(List items, Context context) {
        // The list is kept by reference, not copied.
        this.items = items;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public int getCount() {
        // The list must be non-null, since size() is called without a check.
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewCountHolder holder = null;
        if (convertView == null) {
            // Inflated without a parent, so the layout params on the row's XML root are not
            // applied.
            convertView = inflater.inflate(
                    R.layout.item_lawfirm_viewcount_list, null);
            holder = new ViewCountHolder();
            holder.titleView = (TextView) convertView
                    .findViewById(R.id.viewcount_item_title);
            holder.dateView = (TextView) convertView
                    .findViewById(R.id.viewcount_item_date);
            holder.countView = (TextView) convertView
                    .findViewById(R.id.viewcount_item_count);
            convertView.setTag(holder);
        } else {
            holder = (ViewCountHolder) convertView.getTag();
        }

        // Each element must be a BadCaseDetail, otherwise the cast throws.
        BadCaseDetail article = (BadCaseDetail) items.get(position);
        holder.titleView.setText(article.getTitle().toString());
        // toString is called on these values, so a null title, date or count throws.
        holder.dateView.setText(article.getAddDate().toString());
        // The count is prefixed with a fixed Chinese label.
        holder.countView.setText("浏览次数:" + article.getViewShu().toString());
        return convertView;
    }
}
