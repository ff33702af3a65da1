/*
 * Applies a second-level city chosen in the area popup as the case list's city filter, then
 * reloads the list from its first page.
 */
package com.solnovo.app.consult;

import android.view.View;
import android.widget.AdapterView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;

import java.util.ArrayList;

class CityChildItemClickListener implements AdapterView.OnItemClickListener {
    final LatestCaseFragment owner;

    CityChildItemClickListener(LatestCaseFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ArrayList<String> temp = (ArrayList) parent.getItemAtPosition(position);
        owner.areaPopup.dismiss();
        owner.refreshed = false;
        // Each row item is a string list. Index 1 becomes the query value and index 2 the label
        // text.
        owner.city = temp.get(1);
        owner.areaLabel.setText(temp.get(2));
        owner.listView.setMode(Mode.PULL_FROM_START);
        owner.listView.setRefreshing();
        owner.listView.setMode(Mode.BOTH);
        owner.showState(1);
    }
}
