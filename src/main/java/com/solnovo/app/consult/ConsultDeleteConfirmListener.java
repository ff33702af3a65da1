/*
 * Confirm button handler for deleting one question. It closes the dialog, then asks the fragment
 * to delete the question id captured when the handler was built.
 */
package com.solnovo.app.consult;

import android.content.DialogInterface;

class ConsultDeleteConfirmListener implements DialogInterface.OnClickListener {
    final ConsultListFragment fragment;
    private final String questionId;

    ConsultDeleteConfirmListener(ConsultListFragment fragment, String questionId) {
        this.fragment = fragment;
        this.questionId = questionId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        fragment.deleteQuestion(questionId);
    }
}
