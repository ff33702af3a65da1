/*
 * Handles a tap on a top-level region in the area popup. A region with no cities is applied at
 * once as the city filter and triggers a reload. In every case the tapped row is highlighted and
 * the popup list is replaced with that region's cities.
 */
package com.solnovo.app.consult;

import android.view.View;
import android.widget.AdapterView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;

import java.util.ArrayList;

class CityItemClickListener implements AdapterView.OnItemClickListener {
    final LatestCaseFragment owner;

    CityItemClickListener(LatestCaseFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // regionData is indexed by the tapped position, so the popup's first-level rows must
        // follow regionData's order.
        if(owner.regionData.getCities(position).size() == 0) {
            ArrayList<String> temp = (ArrayList) parent.getItemAtPosition(position);
            owner.areaPopup.dismiss();
            owner.refreshed = false;
            owner.city = temp.get(1);
            owner.areaLabel.setText(temp.get(2));
            owner.listView.setMode(Mode.PULL_FROM_START);
            owner.listView.setRefreshing();
            owner.listView.setMode(Mode.BOTH);
            owner.showState(1);
        }
        owner.areaPopup.getCurrentAdapter().setSelectedPosition(position);
        owner.areaPopup.getCurrentAdapter().notifyDataSetChanged();
        owner.areaPopup.setData(owner.regionData.getCities(position));
    }
}
