/*
 * Handles taps in the category drop-down. A category with no sub-categories becomes the active
 * type filter and triggers a reload from the top; a category with sub-categories is highlighted
 * and its children are shown in the same popup. It reads and writes the owning fragment's
 * package-visible fields directly, so it needs initFilterPopups to have built categoryData and
 * categoryPopup first.
 */
package com.solnovo.app.consult;

import android.view.View;
import android.widget.AdapterView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;

import java.util.ArrayList;

class MarketFilterItemClickListener implements AdapterView.OnItemClickListener {
    final MarketListFragment owner;

    MarketFilterItemClickListener(MarketListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position,
                            long id) {
        // An empty sub-category list at this position marks a leaf category.
        if (owner.categoryData.getSubCategories(position).size() == 0) {
            // Each row is a list whose element 1 is the category code and whose element 2 is the
            // display label.
            ArrayList selectedItem = (ArrayList) parent
                    .getItemAtPosition(position);
            owner.categoryPopup.dismiss();

            owner.dataLoaded = false;
            // The category code is stored in typeCode.
            owner.typeCode = (String) selectedItem.get(1);
            owner.typeText.setText((CharSequence) selectedItem.get(2));
            // Refresh from the top, then allow pulling in both directions again.
            owner.listView.setMode(Mode.PULL_FROM_START);
            owner.listView.setRefreshing();
            owner.listView.setMode(Mode.BOTH);
            owner.showState(1);

        } else {
            // The category has sub-entries: highlight it and show them.
            owner.categoryPopup.getCurrentAdapter().setSelectedPosition(position);
            owner.categoryPopup.getCurrentAdapter().notifyDataSetChanged();
            owner.categoryPopup.setData(owner.categoryData.getSubCategories(position));
        }
    }
}
