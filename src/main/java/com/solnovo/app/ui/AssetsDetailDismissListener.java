/*
 * Dialog button handler that only dismisses the activity's callDialog, with no call placed;
 * AssetsDetailCallListener dismisses the same dialog before it dials.
 */
package com.solnovo.app.ui;

import android.content.DialogInterface;

class AssetsDetailDismissListener implements DialogInterface.OnClickListener
{

    final BusinessMarketAssestsDetail activity;

    AssetsDetailDismissListener(
            BusinessMarketAssestsDetail businessMarketAssestsDetail)
    {
        activity = businessMarketAssestsDetail;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1)
    {
        activity.callDialog.dismiss();
    }
}
