/*
 * Positive-button handler for the delete dialog: it closes the dialog, then passes its
 * comma-joined id text to the fragment's deleteQuestion.
 */
package com.solnovo.app.consult;

import android.content.DialogInterface;

class DeleteConfirmListener implements DialogInterface.OnClickListener {

	private final String ids;
	final QuestionListFragment f;

	DeleteConfirmListener(QuestionListFragment f, String ids) {
		this.f = f;
		this.ids = ids;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		f.deleteQuestion(ids);
	}
}
