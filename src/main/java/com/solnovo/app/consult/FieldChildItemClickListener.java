/*
 * Applies a second-level law category chosen in the category popup as the case list's law-area
 * filter, then reloads from the first page.
 */
package com.solnovo.app.consult;

import android.view.View;
import android.widget.AdapterView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;

import java.util.ArrayList;

class FieldChildItemClickListener implements AdapterView.OnItemClickListener {
    final LatestCaseFragment owner;

    FieldChildItemClickListener(LatestCaseFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ArrayList<String> temp = (ArrayList) parent.getItemAtPosition(position);
        owner.categoryPopup.dismiss();
        owner.refreshed = false;
        // Unlike the city lists, index 0 of the row list is the query value here, and index 2 is
        // still the label.
        owner.lawArea = temp.get(0);
        owner.categoryLabel.setText(temp.get(2));
        owner.listView.setMode(Mode.PULL_FROM_START);
        owner.listView.setRefreshing();
        owner.listView.setMode(Mode.BOTH);
        owner.showState(1);
    }
}
