/*
 * Click handler for the area picker on ActualCousnseSubmitCase, driven by areaLoader.getCities for
 * the clicked position. A row with no cities is taken as the choice: the picker closes, item 0
 * goes to areaId and item 2 to areaView.
 */
package com.solnovo.app.ui;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

class CaseAreaItemClickListener implements AdapterView.OnItemClickListener
{

    final ActualCousnseSubmitCase activity;

    CaseAreaItemClickListener(
            ActualCousnseSubmitCase actualCousnseSubmitCase)
    {
        activity = actualCousnseSubmitCase;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id)
    {
        // a leaf item is picked directly; otherwise its sub items are shown
        if (activity.areaLoader.getCities(position).size() == 0)
        {
            ArrayList item = (ArrayList) parent.getItemAtPosition(position);

            Log.v("", (String) item.get(0) + "," + (String) item.get(1) + ","
                    + (String) item.get(2));

            activity.areaPicker.dismiss();

            // The area picker takes its id from index 0, while the asset type pickers read index
            // 1.
            activity.areaId = (String) item.get(0);
            activity.areaView.setText((CharSequence) item.get(2));
        }
        // These steps run for every click, leaf rows included: they highlight the row and load
        // getCities(position) into the picker.
        activity.areaPicker.getCurrentAdapter().setSelectedPosition(position);
        activity.areaPicker.getCurrentAdapter().notifyDataSetChanged();
        activity.areaPicker.setData(activity.areaLoader.getCities(position));

    }

}
