/*
 * Opens the detail screen for a tapped reply, passing the item's id, a confidentiality flag, its
 * file path and its reply count as intent extras.
 */
package com.solnovo.app.consult;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.solnovo.app.model.ReplyItem;
import com.solnovo.app.ui.LegalcounselingDetailActivity;
import com.solnovo.app.util.CommonUtils;

class CounselingItemClickListener implements AdapterView.OnItemClickListener {
	final CounselingFragment fragment;
	CounselingItemClickListener(CounselingFragment fragment){
		this.fragment=fragment;
	}

	@Override
	public void onItemClick(android.widget.AdapterView<?> parent, View view,
			int position, long id) {
		ReplyItem item = (ReplyItem) parent.getItemAtPosition(position);
		Intent intent2=new Intent(fragment.getActivity(),LegalcounselingDetailActivity.class);
		intent2.putExtra("realId", item.getId());
		// True only when the value equals "1".
		intent2.putExtra("isBaoMi", CommonUtils.nullToEmpty(item.getBaoMi()).equals("1"));
		Log.i("QALIST", "The filePath is"+item.getFilePath()+"id is"+item.getId()+"replaycount is "+item.getReplyCount());
		// The "id" extra carries the file path; the item's id goes in "realId".
		intent2.putExtra("id", item.getFilePath());
		intent2.putExtra("replaycount", item.getReplyCount());
		fragment.startActivity(intent2);
	}
}
