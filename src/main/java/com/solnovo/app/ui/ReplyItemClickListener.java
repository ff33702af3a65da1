/*
 * Opens LegalcounselingDetailActivity for the tapped reply, passing its id as both id and realId,
 * along with its reply count and an isBaoMi flag.
 */
package com.solnovo.app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.solnovo.app.model.ReplyItem;

class ReplyItemClickListener implements AdapterView.OnItemClickListener {
	
	final MyAdviseReplyActivity activity;
	
	ReplyItemClickListener(MyAdviseReplyActivity activity){
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		ReplyItem  reply= (ReplyItem)parent.getItemAtPosition(position);
		
		String replyId = reply.getId();
		String replyCount = reply.getReplyCount();
		
		Intent intent = new Intent(activity, LegalcounselingDetailActivity.class);
		intent.putExtra("id", replyId);
		intent.putExtra("realId", replyId);
		// Calling equals on the literal yields false instead of throwing when getBaoMi returns
		// null, so only the value "1" sets the flag.
		intent.putExtra("isBaoMi", "1".equals(reply.getBaoMi()));
		intent.putExtra("replaycount", replyCount);
		activity.startActivity(intent);		
	}

}
