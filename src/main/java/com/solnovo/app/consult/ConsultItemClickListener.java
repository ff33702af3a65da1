/*
 * Opens LegalcounselingDetailActivity for the tapped consultation row of LawQuestionFragment,
 * passing the row's ids, confidentiality flag and reply count as extras.
 */
package com.solnovo.app.consult;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.solnovo.app.model.ReplyItem;
import com.solnovo.app.ui.LegalcounselingDetailActivity;
import com.solnovo.app.util.CommonUtils;

class ConsultItemClickListener implements AdapterView.OnItemClickListener{
	 final LawQuestionFragment fragment;
	
	ConsultItemClickListener(LawQuestionFragment fragment){
		this.fragment=fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int i,
			long arg3) {
		ReplyItem replyItem=(ReplyItem) arg0.getItemAtPosition(i);
		Intent intent=new Intent(fragment.getActivity(), LegalcounselingDetailActivity.class);
		intent.putExtra("realId", replyItem.getId());
		// isBaoMi is true only when the item's value is the string "1"; any other value gives
		// false.
		intent.putExtra("isBaoMi",CommonUtils.nullToEmpty(replyItem.getBaoMi()).equals("1"));
		Log.i("DEVLOG","The filePath is"+replyItem.getFilePath()+"id is"+replyItem.getId()+"replaycount is "+replyItem.getReplyCount());
		// The extra named "id" carries the file path, while the item's own id travels as "realId".
		intent.putExtra("id", replyItem.getFilePath());
		intent.putExtra("replaycount",replyItem.getReplyCount());
		fragment.startActivity(intent);
	}
	
}
