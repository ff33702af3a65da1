/*
 * Dialog key listener for the case preview screen: a Back key press dismisses the activity's
 * progress dialog, and onKey returns false so the event still reaches the dialog's own handling.
 */
package com.solnovo.app.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

class CasePreviewBackKeyListener implements DialogInterface.OnKeyListener
{

    final ActualCousnseSubmitCasePreview activity;

    CasePreviewBackKeyListener(
            ActualCousnseSubmitCasePreview actualCousnseSubmitCasePreview)
    {
        activity = actualCousnseSubmitCasePreview;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
    {
        // Checking ACTION_DOWN acts once per press, since a Back press also sends an ACTION_UP
        // event.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN)
        {
            activity.dismissProgressDialog();
        }

        return false;
    }
}
