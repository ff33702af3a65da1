/*
 * Opens the detail screen for a tapped case row when the user is logged in. Otherwise it shows a
 * login prompt whose two buttons either just close it or go to the login screen.
 */
package com.solnovo.app.consult;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.solnovo.app.model.CaseDetail;
import com.solnovo.app.ui.ActualCousnseCaseDetail;
import com.solnovo.app.widget.ConfirmDialog;

class CaseItemClickListener implements AdapterView.OnItemClickListener {

	final LatestCaseFragment owner;

    CaseItemClickListener(LatestCaseFragment owner) {
        this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
        if (!owner.appContext.isLoggedIn()) {
            // The dialog is stored on the fragment so both button listeners can reach it through
            // this listener's owner and dismiss it.
            owner.confirmDialog = ConfirmDialog.create(owner.getActivity(), "提示", "需要登录才能查看内容!",
					"继续看", new ContinueDialogListener(this), "去登录",
                    new LoginDialogListener(this));
            owner.confirmDialog.show();



        } else {
            // The row item is cast to CaseDetail, and its id and user id are passed as the extras
            // Id and UserId.
            CaseDetail temp = (CaseDetail) parent
					.getItemAtPosition(position);
            Intent intent = new Intent(owner.getActivity(),
					ActualCousnseCaseDetail.class);
            intent.putExtra("Id", temp.getId());
            intent.putExtra("UserId", temp.getUserId());
            owner.startActivity(intent);

		}
	}
}
