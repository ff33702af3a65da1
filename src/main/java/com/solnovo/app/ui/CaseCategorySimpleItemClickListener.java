/*
 * Single-level category picker click handler for ActualCousnseSubmitCase. Each clicked row is a
 * final choice: categoryPicker closes, categoryId stores item 0, categoryView shows item 2 and
 * categoryErrorView is hidden.
 */
package com.solnovo.app.ui;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

/**
 * cause category item click listener.
 */

class CaseCategorySimpleItemClickListener implements AdapterView.OnItemClickListener
{
    final ActualCousnseSubmitCase activity;

    CaseCategorySimpleItemClickListener(
            ActualCousnseSubmitCase actualCousnseSubmitCase)
    {
        activity = actualCousnseSubmitCase;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id)
    {
        ArrayList item = (ArrayList) parent.getItemAtPosition(position);

        Log.v("", (String) item.get(0) + "," + (String) item.get(1) + ","
                + (String) item.get(2));

        activity.categoryPicker.dismiss();

        activity.categoryId = (String) item.get(0);
        activity.categoryView.setText((CharSequence) item.get(2));

        // Hiding the error view clears any earlier category error once a value is chosen.
        activity.categoryErrorView.setVisibility(View.GONE);

    }
}
