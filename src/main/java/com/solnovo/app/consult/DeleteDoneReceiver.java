/*
 * Broadcast receiver the fragment registers for the change action. When the extra carries the
 * expected value, it takes the list out of edit mode if needed and asks the fragment's handler to
 * attach the adapter again.
 */
package com.solnovo.app.consult;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.solnovo.app.model.BroadcastActions;

/**
 * 我的咨询删除后的广播接收者
 * 
 *
 */
class DeleteDoneReceiver extends BroadcastReceiver {

	final QuestionListFragment f;

	DeleteDoneReceiver(QuestionListFragment f) {
		this.f = f;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Log.i("FragmentMineEnd reciver1", "intent:" + intent);
		String actionData = intent.getStringExtra(BroadcastActions.broadcastKeyChangeAction);

		if (BroadcastActions.broadcastValueChangeAction.equals(actionData)) {

			if (this.f.editMode) {
				f.questionAdapter.selectedIds.clear();
				f.editBar.setVisibility(View.INVISIBLE);
				f.editMode = false;
				f.selectAllBox.setChecked(false);
				for (int i = 0; i < f.questionAdapter.getCount(); i++) {
					f.questionAdapter.visibilityMap.put(i,View.GONE);
					f.questionAdapter.checkedMap.put(i, false);
				}
			}
			// Message 1 makes QuestionHandler set questionAdapter on the list view again, so rows
			// are redrawn with the reset check-box maps.
			Message message = f.handler.obtainMessage();
			message.what = 1;
			f.handler.sendMessage(message);
		}
	}
}
