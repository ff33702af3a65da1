/*
 * Broadcast receiver that acts only when the intent's change-key extra equals the expected change
 * value. If selection mode is on, it leaves it and resets every row's checkbox to hidden and
 * unchecked. In both cases it then posts message 1 to the fragment's handler.
 */
package com.solnovo.app.consult;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.View;

import com.solnovo.app.model.BroadcastActions;

class ClearListReceiver extends BroadcastReceiver {

    final ConsultListFragment fragment;

    ClearListReceiver(ConsultListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String broadcastKey = intent
                .getStringExtra(BroadcastActions.broadcastKeyChangeAction);
        // Calling equals on the constant means a missing extra, which is null, does not throw.
        if (BroadcastActions.broadcastValueChangeAction
                .equals(broadcastKey)) {
            if (fragment.selectMode) {
                fragment.adapter.selectedIds.clear();
                fragment.selectBar.setVisibility(View.INVISIBLE);
                fragment.selectMode = false;
                fragment.selectAllBox.setChecked(false);
                // The reset covers positions 0 to getCount()-1, which is the size of the
                // fragment's cached items, so both maps keep one entry per shown row.
                for (int i = 0; i < fragment.adapter.getCount(); i++) {
                    fragment.adapter.checkBoxVisibility.put(i, View.GONE);
                    fragment.adapter.checkedStates.put(i, false);
                }
            }
            Message message = fragment.handler.obtainMessage();
            message.what = 1;
            fragment.handler.sendMessage(message);
        }
    }
}
