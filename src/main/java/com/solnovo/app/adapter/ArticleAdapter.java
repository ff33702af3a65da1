/*
 * Binds a list of CaseDetail objects to item_article rows. Recycled rows are reused through an
 * ArticleHolder stored as each row's tag, so the child lookups run only when a row is first
 * inflated.
 */
package com.solnovo.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnovo.app.R;
import com.solnovo.app.model.CaseDetail;

import java.util.ArrayList;
import java.util.List;

public class ArticleAdapter extends AbstractListAdapter {
    private LayoutInflater inflater;
    private List items = new ArrayList();
    public int selectedIndex = -1;
    private Context context;
    int[] rowColors = { Color.BLUE, Color.CYAN };

    /**
     * The list is kept by reference, not copied, so changes to it show once notifyDataSetChanged
     * is called.
     */
    public ArticleAdapter(List items, Context context) {
        this.items = items;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * The list must be non-null here, since size() is called without a check.
     */
    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    /**
     * Ids are just positions, so they are not stable across changes to the list.
     */
    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ArticleHolder holder = null;

        if (convertView == null) {
            // Passing the parent with attachToRoot false gives the row layout params from the
            // ListView without adding it, because the ListView adds the row itself.
            convertView = inflater.inflate(R.layout.item_article, parent, false);
            holder = new ArticleHolder();
            holder.titleView = (TextView) convertView.findViewById(R.id.article_item_title);
            holder.authorView = (TextView) convertView.findViewById(R.id.article_item_author);
            holder.dateView = (TextView) convertView.findViewById(R.id.article_item_date);
            holder.container = (LinearLayout) convertView.findViewById(R.id.item_article);

            // The holder rides on the row so a recycled convertView can skip the findViewById
            // calls.
            convertView.setTag(holder);
        } else {
            holder = (ArticleHolder) convertView.getTag();
        }

        // Every element must be a CaseDetail, otherwise this cast throws ClassCastException.
        CaseDetail article = (CaseDetail) items.get(position);
        holder.titleView.setText(article.getTitle().toString());
        // The second text line shows the class name.
        holder.authorView.setText(article.getClassName().toString());
        holder.dateView.setText(article.getAddDate());

        return convertView;
    }
}
