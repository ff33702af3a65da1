/*
 * Closes the delete confirmation dialog without deleting anything; the fragment reference it
 * stores is not used by onClick.
 */
package com.solnovo.app.consult;

import android.content.DialogInterface;

class DeleteCancelListener implements DialogInterface.OnClickListener {

	final QuestionListFragment f;

	DeleteCancelListener(QuestionListFragment f) {
		this.f = f;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
