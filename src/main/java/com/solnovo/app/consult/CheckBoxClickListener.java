/*
 * Stores a row checkbox's new state in the adapter's checked map and then syncs the fragment's
 * select-all box. The box ends up checked only when no row in the map is false. Both branches do
 * the same work, and the row position is fixed when getView builds the listener.
 */
package com.solnovo.app.consult;

import android.view.View;

class CheckBoxClickListener implements View.OnClickListener {

    final ConsultListAdapter adapter;
    private final ViewHolder holder;
    private final int position;

    CheckBoxClickListener(ConsultListAdapter adapter, ViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (holder.checkBox.isChecked()) {
            adapter.checkedStates.put(position, holder.checkBox.isChecked());
            // containsValue(false) scans every stored row, so select-all turns off as soon as any
            // one row is unchecked.
            if (adapter.fragment.adapter.checkedStates
                    .containsValue(false)) {
                adapter.fragment.selectAllBox.setChecked(false);

            } else {
                adapter.fragment.selectAllBox.setChecked(true);
            }
            adapter.fragment.adapter.notifyDataSetChanged();
        } else {
            adapter.checkedStates.put(position, holder.checkBox.isChecked());
            if (adapter.fragment.adapter.checkedStates
                    .containsValue(false)) {
                adapter.fragment.selectAllBox.setChecked(false);

            } else {
                adapter.fragment.selectAllBox.setChecked(true);
            }
            adapter.fragment.adapter.notifyDataSetChanged();
        }
    }
}
