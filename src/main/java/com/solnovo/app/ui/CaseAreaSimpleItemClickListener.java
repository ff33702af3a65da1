/*
 * Single-level area picker click handler: any clicked row is the choice, so the picker closes,
 * areaId takes item 0 and areaView shows item 2. It never consults areaLoader.
 */
package com.solnovo.app.ui;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

class CaseAreaSimpleItemClickListener implements AdapterView.OnItemClickListener
{

    final ActualCousnseSubmitCase activity;

    CaseAreaSimpleItemClickListener(
            ActualCousnseSubmitCase actualCousnseSubmitCase)
    {
        activity = actualCousnseSubmitCase;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id)
    {
        // Rows need at least three entries because indexes 0 to 2 are read.
        ArrayList item = (ArrayList) parent.getItemAtPosition(position);

        Log.v("", (String) item.get(0) + "," + (String) item.get(1) + ","
                + (String) item.get(2));

        activity.areaPicker.dismiss();

        activity.areaId = (String) item.get(0);
        activity.areaView.setText((CharSequence) item.get(2));

    }

}
