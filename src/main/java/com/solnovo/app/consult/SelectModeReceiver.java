/*
 * Toggles ConsultListFragment between browsing and multi-select when a broadcast carries
 * broadcastValueAction under broadcastKeyAction; other broadcasts on the same action are ignored.
 */
package com.solnovo.app.consult;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.solnovo.app.R;
import com.solnovo.app.model.BroadcastActions;

class SelectModeReceiver extends BroadcastReceiver {
	final ConsultListFragment owner;

	SelectModeReceiver(ConsultListFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent
				.getStringExtra(BroadcastActions.broadcastKeyAction);
		if (BroadcastActions.broadcastValueAction.equals(action)) {
			Log.i("ZPH", "OK");
			// Toggling is allowed only when the app context reports ready; otherwise a login-first
			// toast is shown.
			if (owner.appContext.isAppReady()) {
				// Entering select mode shows the select bar and a visible, unchecked checkbox on
				// every row. Leaving it hides the bar, unchecks select-all and hides every
				// checkbox. Both directions empty selectedIds, so no stale ids are carried into a
				// delete.
				if (!owner.selectMode) {
					owner.adapter.selectedIds.clear();
					owner.selectBar.setVisibility(View.VISIBLE);
					owner.selectMode = true;
					for (int i = 0; i < owner.adapter.getCount(); i++) {
						owner.adapter.checkBoxVisibility.put(i, View.VISIBLE);
						owner.adapter.checkedStates.put(i, false);
					}
				} else {
					owner.adapter.selectedIds.clear();
					owner.selectBar.setVisibility(View.INVISIBLE);
					owner.selectAllBox.setChecked(false);
					owner.selectMode = false;
					for (int i = 0; i < owner.adapter.getCount(); i++) {
						owner.adapter.checkBoxVisibility.put(i, View.GONE);
						owner.adapter.checkedStates.put(i, false);
					}
				}
				owner.adapter.notifyDataSetChanged();
			} else {
				Toast.makeText(owner.getActivity(),
						R.string.msg_system_login_first, Toast.LENGTH_SHORT)
						.show();
			}
		}
	}
}
