/*
 * Handles a tap on a top-level law category. A category with no sub-classes is applied at once as
 * the law-area filter and triggers a reload. In every case the row is highlighted and the popup
 * then shows that category's sub-classes.
 */
package com.solnovo.app.consult;

import android.view.View;
import android.widget.AdapterView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;

import java.util.ArrayList;

class FieldItemClickListener implements AdapterView.OnItemClickListener {
    final LatestCaseFragment owner;

    FieldItemClickListener(LatestCaseFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // askDataStore is indexed by the tapped position, so the popup rows and the store entries
        // must share one order.
        if(owner.askDataStore.getSubClasses(position).size() == 0) {
            ArrayList<String> temp = (ArrayList) parent.getItemAtPosition(position);
            owner.categoryPopup.dismiss();
            owner.refreshed = false;
            owner.lawArea = temp.get(0);
            owner.categoryLabel.setText(temp.get(2));
            owner.listView.setMode(Mode.PULL_FROM_START);
            owner.listView.setRefreshing();
            owner.listView.setMode(Mode.BOTH);
            owner.showState(1);
        }
        owner.categoryPopup.getCurrentAdapter().setSelectedPosition(position);
        owner.categoryPopup.getCurrentAdapter().notifyDataSetChanged();
        owner.categoryPopup.setData(owner.askDataStore.getSubClasses(position));
    }
}
