/*
 * Single-level type picker click handler: every row is a final choice, so the popup closes, item 1
 * is stored in kind, item 2 is shown in typeText and the warning text is hidden.
 */
package com.solnovo.app.ui;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

class AssignAssestsSimpleItemClickListener implements AdapterView.OnItemClickListener
{

    final BusinessMarketAssignAssests activity;

    AssignAssestsSimpleItemClickListener(
            BusinessMarketAssignAssests businessMarketAssignAssests)
    {
        activity = businessMarketAssignAssests;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view,
            final int position, final long id)
    {

        // Rows need at least three entries, since the log line reads indexes 0 to 2.
        final ArrayList item = (ArrayList) parent.getItemAtPosition(position);

        Log.v("", (String) item.get(0) + "," + (String) item.get(1) + ","
                + (String) item.get(2));

        activity.typePopup.dismiss();

        activity.kind = (String) item.get(1);
        activity.typeText.setText((CharSequence) item.get(2));

        activity.warningText.setVisibility(View.GONE);

    }
}
