/*
 * Dialog button handler on the assets detail screen. It closes the activity's callDialog, then
 * places a phone call to the number held in the hotline string resource.
 */
package com.solnovo.app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.solnovo.app.R;

class AssetsDetailCallListener implements DialogInterface.OnClickListener
{

    final BusinessMarketAssestsDetail activity;

    AssetsDetailCallListener(
            BusinessMarketAssestsDetail businessMarketAssestsDetail)
    {
        activity = businessMarketAssestsDetail;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        activity.callDialog.dismiss();
        // ACTION_CALL dials at once instead of opening the dialer, so Android requires the
        // CALL_PHONE permission for this intent.
        activity.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
                + activity.getResources().getString(R.string.hotline))));
    }
}
