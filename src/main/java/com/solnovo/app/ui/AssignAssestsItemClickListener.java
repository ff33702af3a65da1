/*
 * Click handler for a two-level type picker on BusinessMarketAssignAssests. A row with sub
 * categories is highlighted, and its children replace the popup's list. A row without them becomes
 * the choice: the popup closes, the choice is stored and the warning is hidden.
 */
package com.solnovo.app.ui;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

class AssignAssestsItemClickListener implements AdapterView.OnItemClickListener
{

    final BusinessMarketAssignAssests activity;

    AssignAssestsItemClickListener(
            BusinessMarketAssignAssests businessMarketAssignAssests)
    {
        activity = businessMarketAssignAssests;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view,
            final int position, final long id)
    {
        // items with sub items open them; leaf items are picked
        if (activity.typeData.getSubCategories(position).size() > 0)
        {
            activity.typePopup.getCurrentAdapter().setSelectedPosition(position);
            activity.typePopup.getCurrentAdapter().notifyDataSetChanged();

            activity.typePopup.setData(activity.typeData.getSubCategories(position));
        }
        else
        {

            // Each row is an ArrayList of at least three strings; index 1 becomes kind and index 2
            // the shown label, while index 0 is only logged.
            final ArrayList item = (ArrayList) parent.getItemAtPosition(position);

            Log.v("", (String) item.get(0) + "," + (String) item.get(1) + ","
                    + (String) item.get(2));

            activity.typePopup.dismiss();

            activity.kind = (String) item.get(1);
            activity.typeText.setText((CharSequence) item.get(2));

            activity.warningText.setVisibility(View.GONE);
        }
    }
}
