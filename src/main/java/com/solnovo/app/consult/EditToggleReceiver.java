/*
 * Toggles the fragment's edit mode when the matching broadcast arrives: entering shows the edit
 * bar and a check box on every row, and leaving hides them and clears the select-all box. Both
 * directions empty selectedIds and uncheck every row before the adapter is told to redraw. The
 * toggle happens only while the app context reports ready, which QueryTask sets when a page of
 * questions has loaded; otherwise a toast is shown.
 */
package com.solnovo.app.consult;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.solnovo.app.R;
import com.solnovo.app.model.BroadcastActions;

/**
 * 我的咨询进入编辑状态的广播接收者
 * 
 */
class EditToggleReceiver extends BroadcastReceiver {

	final QuestionListFragment f;

	EditToggleReceiver(QuestionListFragment f) {
		this.f = f;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String actionData = intent
				.getStringExtra(BroadcastActions.broadcastKeyAction);
		if (BroadcastActions.broadcastValueAction.equals(actionData)) {
			if (f.appContext.isAppReady()) {
				if (!f.editMode) {
					f.questionAdapter.selectedIds.clear();
					f.editBar.setVisibility(View.VISIBLE);
					f.editMode = true;
					// Every row's check box is shown, all unchecked.
					for (int i = 0; i < f.questionAdapter.getCount(); i++) {
						f.questionAdapter.visibilityMap.put(i, View.VISIBLE);
						f.questionAdapter.checkedMap.put(i, false);
					}
				} else {
					
					f.questionAdapter.selectedIds.clear();
					f.editBar.setVisibility(View.INVISIBLE);
					f.selectAllBox.setChecked(false);
					f.editMode = false;
					for (int i = 0; i < f.questionAdapter.getCount(); i++) {
						f.questionAdapter.visibilityMap.put(i,View.GONE);
						f.questionAdapter.checkedMap.put(i, false);
					}
				}
				f.questionAdapter.notifyDataSetChanged();
			} else {
				Toast.makeText(f.getActivity(),
						f.getResources().getString(R.string.none_reply), Toast.LENGTH_SHORT).show();
			}

		}
	}
}
