/*
 * Click handler for MyAdviseReplyActivity, switching on the view id. Back finishes the activity;
 * adviseName applies the select-all checkbox to every row; chatTabBar toggles edit mode;
 * noticeTabBar opens LegalcounselingPublishcounselingActivity.
 */
package com.solnovo.app.ui;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.solnovo.app.R;

class ReplyClickListener implements View.OnClickListener {
	
	final MyAdviseReplyActivity activity;
	
	ReplyClickListener(MyAdviseReplyActivity activity){
		this.activity = activity;
	}

	public void onClick(View v) {
		Intent replyIntent;
		switch (v.getId()) {
		case R.id.backLeft:
			activity.finish();
			break;
		case R.id.adviseName:
			// Select-all sets every key from 0 to getCount() - 1 to true and enables filterText.
			// Clearing sets them all to false, also empties checkedIds, and disables filterText.
			if(activity.filterCheckBox.isChecked()){
				for(int i = 0; i < activity.replyAdapter.getCount(); i++){
					activity.replyAdapter.checkedStates.put(i, true);
				}
				activity.filterText.setEnabled(true);
			}else{
				for(int i = 0; i < activity.replyAdapter.getCount(); i++){
					activity.replyAdapter.checkedStates.put(i, false);
				}
				activity.replyAdapter.checkedIds.clear();
				activity.filterText.setEnabled(false);
			}
			activity.replyAdapter.notifyDataSetChanged();
			break;
			
		case R.id.chatTabBar:
			// Edit mode is only available after a reply load has set hasReplies; otherwise a
			// no-data toast is shown.
			if(activity.hasReplies){
				Log.i("AdviseReply", activity.replyAdapter.getCount()+"");
				// Leaving edit mode hides emptyLayout and every checkbox, and entering shows them.
				// Both directions clear checkedIds and uncheck every row, so each session starts
				// with nothing selected.
				if(activity.isEditing){
					activity.replyAdapter.checkedIds.clear();
					activity.emptyLayout.setVisibility(View.GONE);
					activity.isEditing = false;
					for(int i = 0; i < activity.replyAdapter.getCount(); i++){
						activity.replyAdapter.checkedStates.put(i, false);
						activity.replyAdapter.checkVisibilities.put(i, View.GONE);
					}
				}else{
					activity.replyAdapter.checkedIds.clear();
					activity.emptyLayout.setVisibility(View.VISIBLE);
					activity.isEditing = true;
					for(int i = 0; i < activity.replyAdapter.getCount(); i++){
						activity.replyAdapter.checkedStates.put(i, false);
						activity.replyAdapter.checkVisibilities.put(i, View.VISIBLE);
					}
				}
				activity.replyAdapter.notifyDataSetChanged();
			}else{
				activity.showToast(activity.getResources().getString(R.string.usercenter_no_data));
			}
			break;
		case R.id.noticeTabBar:
			replyIntent = new Intent(activity, LegalcounselingPublishcounselingActivity.class);
			activity.startActivity(replyIntent);
			break;
		}
	}

}
