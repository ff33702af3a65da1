package com.solnovo.app.ui;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

/**
 * cause category item click listener.
 */

class CaseCategoryItemClickListener implements AdapterView.OnItemClickListener
{
    final ActualCousnseSubmitCase activity;

    CaseCategoryItemClickListener(
            ActualCousnseSubmitCase actualCousnseSubmitCase)
    {
        activity = actualCousnseSubmitCase;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id)
    {
        // a leaf item is picked directly; otherwise its sub items are shown
        if (activity.categoryLoader.getSubClasses(position).size() == 0)
        {

            // Items are lists of at least three strings; index 0 is the id, index 2 the label
            // shown.
            ArrayList item = (ArrayList) parent.getItemAtPosition(position);

            Log.v("", (String) item.get(0) + "," + (String) item.get(1) + ","
                    + (String) item.get(2));

            activity.categoryPicker.dismiss();

            activity.categoryId = (String) item.get(0);
            activity.categoryView.setText((CharSequence) item.get(2));

            activity.categoryErrorView.setVisibility(View.GONE);
            return;
        }
        // Runs for non-leaf items only: the picker shows the item's sub list.
        activity.categoryPicker.getCurrentAdapter().setSelectedPosition(position);
        activity.categoryPicker.getCurrentAdapter().notifyDataSetChanged();
        activity.categoryPicker.setData(activity.categoryLoader.getSubClasses(position));
    }
}
